/*
 * Writes a header row and a list of row maps into one sheet of an Excel workbook using the jxl
 * library, either into an existing file or out to a content Uri. Both write methods first call
 * format() to rebuild the shared static fonts and cell formats, then add a sheet at index 0. They
 * put the column names across row 0 and each map's values across the rows below, then write and
 * close the workbook.
 */
package com.lorretec.reduce.tools;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.read.biff.BiffException;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public final class Excel {

    /**
     * Static and shared by both write methods. They stay null until format() runs, and each call
     * to it replaces them with new objects.
     */
    public static WritableFont arial14font;
    public static WritableFont arial10font;
    public static WritableFont arial12font;
    public static WritableCellFormat arial14format;
    public static WritableCellFormat arial10format;
    public static WritableCellFormat arial12format;
    public static final String UTF8_ENCODING = "UTF-8";

    /**
     * Builds the three formats used by the writers: bold centred 14-point for the label at (0, 0),
     * bold centred 10-point for header names, and plain 12-point with a thin border for data
     * cells.
     */
    public static void format() {
        try {
            arial14font = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            arial14font.setColour(Colour.WHITE);
            arial14format = new WritableCellFormat(arial14font);
            arial14format.setAlignment(Alignment.CENTRE);
            arial14format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial14format.setBackground(Colour.WHITE);

            arial10font = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            arial10format = new WritableCellFormat(arial10font);
            arial10format.setAlignment(Alignment.CENTRE);
            arial10format.setBorder(Border.ALL, BorderLineStyle.THIN);
            arial10format.setBackground(Colour.WHITE);

            arial12font = new WritableFont(WritableFont.ARIAL, 12);
            arial12format = new WritableCellFormat(arial12font);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            Log.getStackTraceString(e);
        }
    }

    public static boolean write(File filePath, String sheetName, List<String> columnName, List<Map<String, Object>> columnValue) throws IOException, BiffException, WriteException {
        format();
        // The file must already exist and hold a readable workbook. Its sheets are copied into a
        // writable workbook that writes back to this same file, so existing sheets are kept and
        // the new one goes in front.
        InputStream is = new FileInputStream(filePath);
        Workbook wb = Workbook.getWorkbook(is);
        WritableWorkbook book = Workbook.createWorkbook(filePath, wb);
        //create an excel sheet
        WritableSheet sheet = book.createSheet(sheetName, 0);
        WorkbookSettings ws = new WorkbookSettings();
        ws.setEncoding(UTF8_ENCODING);
        // The header loop below also writes row 0 from column 0, so a non-empty columnName puts
        // its first name in this same cell.
        Label label = new Label(0, 0, filePath.getName(), arial14format);
        sheet.addCell(label);
        //write datum to the sheet
        AtomicInteger index = new AtomicInteger();
        columnName.forEach(column -> {
            try {
                sheet.addCell(new Label(index.get(), 0, column, arial10format));
                index.getAndIncrement();
            } catch (WriteException e) {
                Log.getStackTraceString(e);
            }
        });

        // Map j fills row j + 1, below the header; for example, three maps fill rows 1 to 3.
        for (int j = 0; j < columnValue.size(); j++) {
            List<String> columnData = new ArrayList<>();
            // Values are placed by the map's iteration order, not matched to columnName by key,
            // and a null value is written as the text "null".
            columnValue.get(j).forEach((k, v) -> columnData.add(String.valueOf(v)));
            for (int i = 0; i < columnData.size(); i++) {
                sheet.addCell(new Label(i, j + 1, columnData.get(i), arial12format));
            }
        }
        //close the excel file
        book.write();
        book.close();
        wb.close();
        is.close();
        // True if the file is there after writing; failures arrive as exceptions rather than
        // false.
        return filePath.exists();
    }

    /**
     * Writes a new workbook to the stream opened in "rwt" mode, which truncates what was there. The
     * label at (0, 0) holds sheetName here, not a file name. A failed write throws.
     */
    public static boolean write(Uri fileUri, String sheetName, ContentResolver content, List<String> columnName, List<Map<String, Object>> columnValue) throws IOException, WriteException {
        format();
        OutputStream out = content.openOutputStream(fileUri, "rwt");
        try {
            // No existing workbook is read here, so the output holds just this one sheet.
            WritableWorkbook book = Workbook.createWorkbook(out);
            WorkbookSettings ws = new WorkbookSettings();
            ws.setEncoding(UTF8_ENCODING);
            //create an excel sheet
            WritableSheet sheet = book.createSheet(sheetName, 0);
            Label label = new Label(0, 0, sheetName, arial14format);
            sheet.addCell(label);
            //write datum to the sheet
            AtomicInteger index = new AtomicInteger();
            // Header and rows use the same layout as the File version: names in row 0 and map j in
            // row j + 1.
            columnName.forEach(column -> {
                try {
                    sheet.addCell(new Label(index.get(), 0, column, arial10format));
                    index.getAndIncrement();
                } catch (WriteException e) {
                    Log.getStackTraceString(e);
                }
            });
            for (int j = 0; j < columnValue.size(); j++) {
                List<String> columnData = new ArrayList<>();
                columnValue.get(j).forEach((k, v) -> columnData.add(String.valueOf(v)));
                for (int i = 0; i < columnData.size(); i++) {
                    sheet.addCell(new Label(i, j + 1, columnData.get(i), arial12format));
                }
            }
            //close the excel file
            book.write();
            book.close();
            // Reached only when every step above has finished without an exception.
            return true;
        } finally {
            // The workbook does not close a stream it was given, so it is closed here, also after
            // a failed write.
            out.close();
        }
    }
}
