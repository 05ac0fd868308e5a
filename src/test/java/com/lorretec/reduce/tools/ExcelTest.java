/*
 * Checks Excel.write on a workbook file and on a content URI, reading the results back with jxl:
 * sheet order, header row, cell contents and bold headers.
 */
package com.lorretec.reduce.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = android.app.Application.class)
public class ExcelTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * One row in a LinkedHashMap, so its values keep insertion order and land in columns 0 and 1
     * under the two headers.
     */
    private static List<Map<String, Object>> rows() {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("t", "2026-12-16");
        row.put("dry", 38);
        return Arrays.asList(row);
    }

    @Test
    public void writesHeadersAndRowsAsANewFirstSheet() throws Exception {
        File file = dir.newFile("history.xls");
        // Creates the file with one existing sheet named old, so the test shows whether write adds
        // a sheet or replaces the workbook.
        WritableWorkbook blank = Workbook.createWorkbook(file);
        blank.createSheet("old", 0);
        blank.write();
        blank.close();

        assertTrue(Excel.write(file, "记录", Arrays.asList("时间", "干球"), rows()));

        Workbook book = Workbook.getWorkbook(file);
        // The new sheet goes in first, with the old sheet kept after it.
        assertEquals(Arrays.asList("记录", "old"), Arrays.asList(book.getSheetNames()));
        Sheet sheet = book.getSheet(0);
        assertEquals("时间", sheet.getCell(0, 0).getContents());
        assertEquals("干球", sheet.getCell(1, 0).getContents());
        assertEquals("2026-12-16", sheet.getCell(0, 1).getContents());
        assertEquals("38", sheet.getCell(1, 1).getContents());
        // Header cells are bold; jxl's normal weight is 400.
        assertTrue(sheet.getCell(0, 0).getCellFormat().getFont().getBoldWeight() > 400);
        book.close();
    }

    @Test
    public void writesANewWorkbookToAContentUri() throws Exception {
        File file = dir.newFile("alarm.xls");
        // Uri.fromFile lets the content resolver write straight to the temporary file, which jxl
        // then reads back.
        assertTrue(Excel.write(Uri.fromFile(file), "告警", RuntimeEnvironment.getApplication().getContentResolver(),
                Arrays.asList("时间", "干球"), rows()));

        Workbook book = Workbook.getWorkbook(file);
        // Written through a URI, the workbook is new and holds only the given sheet.
        assertEquals(1, book.getNumberOfSheets());
        assertEquals("告警", book.getSheet(0).getName());
        assertEquals("38", book.getSheet(0).getCell(1, 1).getContents());
        book.close();
    }
}
