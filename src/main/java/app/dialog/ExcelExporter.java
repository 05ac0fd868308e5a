/*
 * Writes one sheet of an Excel workbook with the jxl library, either to a stream the caller
 * supplies or to a file at a path. The two export methods share the same steps. They call
 * initFormats to rebuild the shared static fonts and cell formats, and mergeHeaderCells to join
 * two ranges of row 0. They then fill that row from the map, write the headers and data rows,
 * write and close the workbook, and cancel the loading dialog. Any exception cancels the dialog,
 * shows a warning and makes the method return false.
 */
package app.dialog;

import com.lorretec.reduce.tools.Toasts;
import com.lorretec.view.dialog.ConfigurableDialog;
import com.sy.lk.bake.base.BaseApplication;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.JxlWriteException;

public class ExcelExporter {
    /**
     * Public static state that each export replaces through initFormats; labelStyle and
     * contentStyle are the formats every written cell uses.
     */
    public static WritableFont titleFormat;
    public static WritableCellFormat titleStyle;
    public static WritableFont labelFormat;
    public static WritableCellFormat labelStyle;
    public static WritableFont contentFormat;
    public static WritableCellFormat contentStyle;

    /**
     * 将数据导出到excel文件中
     * @param map 数据1
     * @param dialogLoading 弹窗
     * @param outputStream 输出流
     * @param data 数据2
     * @param fieldNames 标题
     * @return 是否导出成功
     */
    public static boolean writeExcel(Map<String,String> map,ConfigurableDialog dialogLoading,OutputStream outputStream, List<Map<String, Object>> data, String... fieldNames){
        // Room number and name go in row 0, headers in row 1, and data from row 2. Closing the
        // buffered stream also closes outputStream. The dialog is cancelled on success; on any
        // exception it is cancelled too, a warning shows and false is returned.
        initFormats();
        try {
            // With no fieldNames this list is empty and row 1 gets no header cells, but the data
            // still starts at row 2.
            List<String> fieldNameList = Arrays.asList(fieldNames);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("UTF-8");
            // The workbook writes through this buffer, so the caller's stream receives bytes only
            // as the buffer fills or is flushed.
            BufferedOutputStream os = new BufferedOutputStream(outputStream);
            // 创建writableWorkbook对象
            WritableWorkbook writableWorkbook = Workbook.createWorkbook(os, workbookSettings);
            // 创建工作表
            WritableSheet ws = writableWorkbook.createSheet(map.get("title"), 0);
            // The merges come before the two labels, which then sit in the top-left cells of the
            // merged ranges.
            mergeHeaderCells(ws);
            // Columns 0 and 5 are the first cells of the ranges merged in mergeHeaderCells.
            ws.addCell(new Label(0, 0, "烤房编号："+map.get("number"), labelStyle));
            ws.addCell(new Label(5, 0, "烤房名称："+map.get("name"), labelStyle));
            // 设置表头
            AtomicInteger currentColumn = new AtomicInteger();
            // The counter is an AtomicInteger because the lambda cannot change a local int; it
            // advances only after addCell succeeds, so a failed header leaves its column free for
            // the next name.
            fieldNameList.forEach(it ->{
                try {
                    ws.addCell(new Label(currentColumn.get(), 1, it, labelStyle));
                    currentColumn.getAndIncrement();// 每写入一次表头就自增
                } catch (WriteException e) {
                }
            });
            // 写入数据
            for (int i = 0;i < data.size(); i++) {
                // 每行新建一个list集合，存放该行各值的字符串形式
                List<String> elementList = new ArrayList<>();
                // Entry i of data goes to sheet row i + 2, under the headers. Its columns follow the
                // map's iteration order, not fieldNames.
                data.get(i).forEach((k,v)->elementList.add(String.valueOf(v)));
                // The row width is the size of the entry's map and not the number of headers. With
                // headers "a","b" and an entry holding three values, columns 0 to 2 are filled and
                // column 2 has no header.
                for (int j = 0; j < elementList.size(); j++) {
                    // A null value becomes the text "null", because String.valueOf(Object) returns
                    // "null" when given null.
                    ws.addCell(new Label(j, i + 2, elementList.get(j), contentStyle));
                }
            }
            // 写入Excel工作表
            writableWorkbook.write();
            // The workbook is written and closed before the buffer is flushed, so the data reaches
            // the underlying stream before it closes.
            writableWorkbook.close();
            os.flush();
            os.close();
            dialogLoading.cancel();
            return true;
        } catch (Exception e) {
            // Lands here on an IOException or WriteException from any step, or on a runtime error
            // such as a null map or null data.
            Toasts.e(ExcelExporter.class.getName(), e);
            dialogLoading.cancel();
            BaseApplication.toaster.setMsg("数据分享失败").showWarning();
        }
        return false;
    }
    /**
     * 将数据导出到excel文件中
     * @param map 数据1
     * @param dialogLoading 弹窗
     * @param path 文件路径
     * @param data 数据2
     * @param fieldNames 标题
     * @return 是否导出成功
     */
    public static boolean writeExcelFile(Map<String,String> map,ConfigurableDialog dialogLoading,String path, List<Map<String, Object>> data, String... fieldNames){
        // This method does the same as writeExcel, except that it opens its own file stream from
        // path.
        initFormats();
        try {
            List<String> fieldNameList = Arrays.asList(fieldNames);
            WorkbookSettings workbookSettings = new WorkbookSettings();
            workbookSettings.setEncoding("UTF-8");
            // FileOutputStream creates the file or truncates it. If the path cannot be opened, the
            // FileNotFoundException goes to the catch and the method returns false.
            BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(path));
            // 创建writableWorkbook对象
            WritableWorkbook writableWorkbook = Workbook.createWorkbook(os, workbookSettings);
            // 创建工作表
            WritableSheet ws = writableWorkbook.createSheet(map.get("title"), 0);
            mergeHeaderCells(ws);
            ws.addCell(new Label(0, 0, "烤房编号："+map.get("number"), labelStyle));
            ws.addCell(new Label(5, 0, "烤房名称："+map.get("name"), labelStyle));
            // 设置表头
            AtomicInteger currentColumn = new AtomicInteger();
            // Unlike writeExcel, a failed header cell here prints its stack trace; the loop still
            // continues with the next name.
            fieldNameList.forEach(it ->{
                try {
                    ws.addCell(new Label(currentColumn.get(), 1, it, labelStyle));
                    currentColumn.getAndIncrement();// 每写入一次表头就自增
                } catch (WriteException e) {
                    // 写入异常
                    e.printStackTrace();
                }
            });
            // 写入数据
            for (int i = 0;i < data.size(); i++) {
                List<String> elementList = new ArrayList<>();
                // Cell order follows the map's iteration order, so a HashMap entry may not line up
                // with the header columns.
                data.get(i).forEach((k,v)->elementList.add(String.valueOf(v)));
                for (int j = 0; j < elementList.size(); j++) {
                    ws.addCell(new Label(j, i + 2, elementList.get(j), contentStyle));
                }
            }
            // 写入Excel工作表
            writableWorkbook.write();
            writableWorkbook.close();
            os.flush();
            os.close();
            dialogLoading.cancel();
            return true;
        } catch (Exception e) {
            Toasts.e(ExcelExporter.class.getName(), e);
            dialogLoading.cancel();
            BaseApplication.toaster.setMsg("数据分享失败").showWarning();
        }
        return false;
    }
    /**
     * Builds new font and format objects on each call. If a setter throws, the fields assigned
     * before it hold the new objects and the later ones keep their old values, which are null on
     * the first call.
     */
    public static void initFormats() {
        try {
            titleFormat = new WritableFont(WritableFont.ARIAL, 14, WritableFont.BOLD);
            titleFormat.setColour(Colour.WHITE);
            titleStyle = new WritableCellFormat(titleFormat);
            titleStyle.setAlignment(Alignment.CENTRE);
            titleStyle.setBorder(Border.ALL, BorderLineStyle.THIN);
            titleStyle.setBackground(Colour.WHITE);
            // This is a 10-point bold font, used for both the row-0 labels and the row-1 headers.
            labelFormat = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD);
            labelStyle = new WritableCellFormat(labelFormat);
            labelStyle.setAlignment(Alignment.CENTRE);
            labelStyle.setBorder(Border.ALL, BorderLineStyle.THIN);
            labelStyle.setBackground(Colour.WHITE);
            // This is a 12-point plain font for data cells; no alignment is set, so jxl's default
            // applies.
            contentFormat = new WritableFont(WritableFont.ARIAL, 12);
            contentStyle = new WritableCellFormat(contentFormat);
            contentStyle.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            Toasts.e(ExcelExporter.class.getName(), e);
        }
    }

    /**
     * 合并第一行中编号和名称所在的单元格
     * @param ws 工作表
     * @throws WriteException 合并失败时
     */
    private static void mergeHeaderCells(WritableSheet ws)  throws WriteException{
        // Row 0 becomes two merged blocks, columns 0 to 3 and columns 5 to 8, with column 4 left
        // unmerged between them.
        ws.mergeCells(0, 0, 3, 0);
        ws.mergeCells(5, 0, 8, 0);
    }
}
