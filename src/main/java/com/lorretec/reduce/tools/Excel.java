package com.lorretec.reduce.tools;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import b7.a_2;
import b7.b_2;
import b7.c_2;
import b7.e_2;

import d7.f_2;
import d7.k_2;
import d7.l_2;
import d7.o_2;
import d7.p_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jxl.read.biff.BiffException;
import jxl.write.WriteException;
import jxl.write.biff.JxlWriteException;

import v6.t_2;
import v6.u_2;

public final class Excel {

    public static l_2 arial14font;
    public static l_2 arial10font;
    public static l_2 arial12font;
    public static k_2 arial14format;
    public static k_2 arial10format;
    public static k_2 arial12format;
    public static final String UTF8_ENCODING = "UTF-8";

    /**
     * Rebuilds the shared static formats on every call. Both write methods call this first, so the
     * formats are set before any cell uses them.
     */
    public static void format() {
        try {
            arial14font = new l_2(l_2.r, 14, l_2.w);
            arial14font.L(e_2.g);
            arial14format = new k_2(arial14font);
            arial14format.h0(a_2.f);
            arial14format.l0(b_2.c, c_2.e);
            arial14format.k0(e_2.g);

            arial10font = new l_2(l_2.r, 10, l_2.w);
            arial10format = new k_2(arial10font);
            arial10format.h0(a_2.f);
            arial10format.l0(b_2.c, c_2.e);
            arial10format.k0(e_2.g);

            arial12font = new l_2(l_2.r, 12);
            arial12format = new k_2(arial12font);
            arial12format.l0(b_2.c, c_2.e);
        } catch (WriteException e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * The first header gets the same coordinates (0, 0) as the file-name label.
     */
    public static boolean write(File filePath, String sheetName, List<String> columnName, List<Map<String, Object>> columnValue) throws IOException, BiffException, JxlWriteException {
        format();
        InputStream is = new FileInputStream(filePath);
        t_2 wb = t_2.n(is);
        p_2 book = t_2.g(filePath, wb);
        //create an excel sheet
        o_2 sheet = book.g(sheetName, 0);
        u_2 ws = new u_2();
        ws.A(UTF8_ENCODING);
        f_2 label = new f_2(0, 0, filePath.getName(), arial14format);
        sheet.d(label);
        //write datum to the sheet
        AtomicInteger index = new AtomicInteger();
        // AtomicInteger gives the lambda a counter it can change, which a plain local int cannot
        // be.
        columnName.forEach(columnList -> {
            try {
                sheet.d(new f_2(index.get(), 0, columnList, arial10format));
                index.getAndIncrement();
            } catch (WriteException e) {
                Log.getStackTraceString(e);
            }
        });

        for (int j = 0; j < columnValue.size(); j++) {
            List<String> columnData = new ArrayList<>();
            int ls = j;
            // Cells follow the map's own iteration order, not the order of columnName, so an
            // unordered map may not line up with the headers.
            columnValue.get(ls).forEach((k, v) -> columnData.add(String.valueOf(v)));
            for (int i = 0; i < columnData.size(); i++) {
                // Data entry j goes to row coordinate j + 1, after header row 0. For example,
                // columnValue.get(0) is written at 1.
                sheet.d(new f_2(i, ls + 1, columnData.get(i), arial12format));
            }
        }
        //close the excel file
        book.h();
        book.f();
        wb.f();
        // The input stream is closed only after both workbook objects are finished with.
        is.close();
        // Reports only whether the file exists once the workbook is closed.
        return filePath.exists();
    }

    /**
     * Writes a new workbook to the stream opened in "rw" mode. The label at (0, 0) holds sheetName
     * here, not a file name.
     */
    public static boolean write(Uri fileUri, String sheetName, ContentResolver content, List<String> columnName, List<Map<String, Object>> columnValue) throws IOException, JxlWriteException {
        format();
        p_2 book = t_2.i(content.openOutputStream(fileUri, "rw"));
        u_2 ws = new u_2();
        ws.A(UTF8_ENCODING);
        //create an excel sheet
        o_2 sheet = book.g(sheetName, 0);
        f_2 label = new f_2(0, 0, sheetName, arial14format);
        sheet.d(label);
        //write datum to the sheet
        AtomicInteger index = new AtomicInteger();
        columnName.forEach(columnList -> {
            try {
                sheet.d(new f_2(index.get(), 0, columnList, arial10format));
                index.getAndIncrement();
            } catch (WriteException e) {
                Log.getStackTraceString(e);
            }
        });
        for (int j = 0; j < columnValue.size(); j++) {
            List<String> columnData = new ArrayList<>();
            int ls = j;
            columnValue.get(ls).forEach((k, v) -> columnData.add(String.valueOf(v)));
            for (int i = 0; i < columnData.size(); i++) {
                sheet.d(new f_2(i, ls + 1, columnData.get(i), arial12format));
            }
        }
        //close the excel file
        book.h();
        book.f();
        return new File(sheetName).exists();
    }
}
