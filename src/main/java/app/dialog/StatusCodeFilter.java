/*
 * Groups string codes by a three-digit prefix and keeps, for each prefix, the last code seen. It
 * also builds such codes from a building index and a bar number, and turns two status strings into
 * a list of labels. lastOfEachGroup makes 57 empty lists and lets codes.forEach pass every element
 * to a PrefixCollector built over those lists. It then reads the tail of each non-empty list into
 * the result. The 57 prefixes tested in collectByPrefix are exactly the ones the three nested
 * tables assign for building indices 0 to 18. Each table keeps its prefix in a static field, so
 * setPrefix must run before codeFor, and getStatus reuses one static buffer on every call.
 */
package app.dialog;

import com.lorretec.reduce.tools.Convert;

import java.util.LinkedList;
import java.util.List;

/**
 * All members are static, and no instance field or instance method is declared, so callers use the
 * class name directly.
 */
public final class StatusCodeFilter {

    // Shared buffer reused by getStatus; cleared at the start of each call.
    private static final StringBuffer buffer = new StringBuffer();

    // Adds the code to the group matching its three-digit prefix, but only while codes is not
    // empty.
    private static void collectByPrefix(
            List codes,
            List group011,
            List group021,
            List group031,
            List group041,
            List group051,
            List group061,
            List group071,
            List group081,
            List group091,
            List group101,
            List group111,
            List group121,
            List group131,
            List group141,
            List group151,
            List group161,
            List group171,
            List group181,
            List group191,
            List group012,
            List group022,
            List group032,
            List group042,
            List group052,
            List group062,
            List group072,
            List group082,
            List group092,
            List group102,
            List group112,
            List group122,
            List group132,
            List group142,
            List group152,
            List group162,
            List group172,
            List group182,
            List group192,
            List group013,
            List group024,
            List group033,
            List group044,
            List group053,
            List group064,
            List group073,
            List group084,
            List group093,
            List group104,
            List group113,
            List group124,
            List group133,
            List group144,
            List group153,
            List group164,
            List group173,
            List group184,
            List group193,
            String code) {
        // The 57 prefixes are all different, so a code is added to at most one group. A code that
        // matches no prefix, such as one starting with 000, is dropped. The list codes is only
        // tested for emptiness, never searched, and a null code throws on startsWith.
        if (code.startsWith("011") && !codes.isEmpty()) {
            // Codes are appended, not replaced, so a prefix seen twice keeps both entries in
            // arrival order. lastOfEachGroup relies on that order to pick the latest one.
            group011.add(code);
        }
        if (code.startsWith("021") && !codes.isEmpty()) {
            group021.add(code);
        }
        if (code.startsWith("031") && !codes.isEmpty()) {
            group031.add(code);
        }
        if (code.startsWith("041") && !codes.isEmpty()) {
            group041.add(code);
        }
        if (code.startsWith("051") && !codes.isEmpty()) {
            group051.add(code);
        }
        if (code.startsWith("061") && !codes.isEmpty()) {
            group061.add(code);
        }
        if (code.startsWith("071") && !codes.isEmpty()) {
            group071.add(code);
        }
        if (code.startsWith("081") && !codes.isEmpty()) {
            group081.add(code);
        }
        if (code.startsWith("091") && !codes.isEmpty()) {
            group091.add(code);
        }
        if (code.startsWith("101") && !codes.isEmpty()) {
            group101.add(code);
        }
        if (code.startsWith("111") && !codes.isEmpty()) {
            group111.add(code);
        }
        if (code.startsWith("121") && !codes.isEmpty()) {
            group121.add(code);
        }
        if (code.startsWith("131") && !codes.isEmpty()) {
            group131.add(code);
        }
        if (code.startsWith("141") && !codes.isEmpty()) {
            group141.add(code);
        }
        if (code.startsWith("151") && !codes.isEmpty()) {
            group151.add(code);
        }
        if (code.startsWith("161") && !codes.isEmpty()) {
            group161.add(code);
        }
        if (code.startsWith("171") && !codes.isEmpty()) {
            group171.add(code);
        }
        if (code.startsWith("181") && !codes.isEmpty()) {
            group181.add(code);
        }
        if (code.startsWith("191") && !codes.isEmpty()) {
            group191.add(code);
        }
        // The next 19 checks cover the secondary prefixes: building digits 01 to 19 followed by 2,
        // the same values SecondaryCodeTable.setPrefix assigns.
        if (code.startsWith("012") && !codes.isEmpty()) {
            group012.add(code);
        }
        if (code.startsWith("022") && !codes.isEmpty()) {
            group022.add(code);
        }
        if (code.startsWith("032") && !codes.isEmpty()) {
            group032.add(code);
        }
        if (code.startsWith("042") && !codes.isEmpty()) {
            group042.add(code);
        }
        if (code.startsWith("052") && !codes.isEmpty()) {
            group052.add(code);
        }
        if (code.startsWith("062") && !codes.isEmpty()) {
            group062.add(code);
        }
        if (code.startsWith("072") && !codes.isEmpty()) {
            group072.add(code);
        }
        if (code.startsWith("082") && !codes.isEmpty()) {
            group082.add(code);
        }
        if (code.startsWith("092") && !codes.isEmpty()) {
            group092.add(code);
        }
        if (code.startsWith("102") && !codes.isEmpty()) {
            group102.add(code);
        }
        if (code.startsWith("112") && !codes.isEmpty()) {
            group112.add(code);
        }
        if (code.startsWith("122") && !codes.isEmpty()) {
            group122.add(code);
        }
        if (code.startsWith("132") && !codes.isEmpty()) {
            group132.add(code);
        }
        if (code.startsWith("142") && !codes.isEmpty()) {
            group142.add(code);
        }
        if (code.startsWith("152") && !codes.isEmpty()) {
            group152.add(code);
        }
        if (code.startsWith("162") && !codes.isEmpty()) {
            group162.add(code);
        }
        if (code.startsWith("172") && !codes.isEmpty()) {
            group172.add(code);
        }
        if (code.startsWith("182") && !codes.isEmpty()) {
            group182.add(code);
        }
        if (code.startsWith("192") && !codes.isEmpty()) {
            group192.add(code);
        }
        // The mixed prefixes end in 3 for odd building digits (013, 033, ...) and in 4 for even
        // ones (024, 044, ...), as MixedCodeTable.setPrefix assigns them. A code starting with 023
        // therefore matches no group.
        if (code.startsWith("013") && !codes.isEmpty()) {
            group013.add(code);
        }
        if (code.startsWith("024") && !codes.isEmpty()) {
            group024.add(code);
        }
        if (code.startsWith("033") && !codes.isEmpty()) {
            group033.add(code);
        }
        if (code.startsWith("044") && !codes.isEmpty()) {
            group044.add(code);
        }
        if (code.startsWith("053") && !codes.isEmpty()) {
            group053.add(code);
        }
        if (code.startsWith("064") && !codes.isEmpty()) {
            group064.add(code);
        }
        if (code.startsWith("073") && !codes.isEmpty()) {
            group073.add(code);
        }
        if (code.startsWith("084") && !codes.isEmpty()) {
            group084.add(code);
        }
        if (code.startsWith("093") && !codes.isEmpty()) {
            group093.add(code);
        }
        if (code.startsWith("104") && !codes.isEmpty()) {
            group104.add(code);
        }
        if (code.startsWith("113") && !codes.isEmpty()) {
            group113.add(code);
        }
        if (code.startsWith("124") && !codes.isEmpty()) {
            group124.add(code);
        }
        if (code.startsWith("133") && !codes.isEmpty()) {
            group133.add(code);
        }
        if (code.startsWith("144") && !codes.isEmpty()) {
            group144.add(code);
        }
        if (code.startsWith("153") && !codes.isEmpty()) {
            group153.add(code);
        }
        if (code.startsWith("164") && !codes.isEmpty()) {
            group164.add(code);
        }
        if (code.startsWith("173") && !codes.isEmpty()) {
            group173.add(code);
        }
        if (code.startsWith("184") && !codes.isEmpty()) {
            group184.add(code);
        }
        // This is the last check. Every prefix has three characters, so startsWith is false for
        // any shorter code, and such a code reaches no group.
        if (code.startsWith("193") && !codes.isEmpty()) {
            group193.add(code);
        }
    }

    /**
     * Returns one code per non-empty prefix group: the last entry of that group. An empty list of
     * codes gives an empty list, and there are never more than 57 entries.
     */
    public static List<String> lastOfEachGroup(List<String> codes) {
        // The result is a new list on each call, built only from the groups below, so changing it
        // does not touch codes.
        List<String> result = new LinkedList<>();

        // Each call creates its own prefix lists, so nothing carries over from an earlier call.
        // They are raw List types so they fit the untyped group parameters.
        List group011 = new LinkedList<>();
        List group021 = new LinkedList<>();
        List group031 = new LinkedList<>();
        List group041 = new LinkedList<>();
        List group051 = new LinkedList<>();
        List group061 = new LinkedList<>();
        List group071 = new LinkedList<>();
        List group081 = new LinkedList<>();
        List group091 = new LinkedList<>();
        List group101 = new LinkedList<>();
        List group111 = new LinkedList<>();
        List group121 = new LinkedList<>();
        List group131 = new LinkedList<>();
        List group141 = new LinkedList<>();
        List group151 = new LinkedList<>();
        List group161 = new LinkedList<>();
        List group171 = new LinkedList<>();
        List group181 = new LinkedList<>();
        List group191 = new LinkedList<>();
        List group012 = new LinkedList<>();
        List group022 = new LinkedList<>();
        List group032 = new LinkedList<>();
        List group042 = new LinkedList<>();
        List group052 = new LinkedList<>();
        List group062 = new LinkedList<>();
        List group072 = new LinkedList<>();
        List group082 = new LinkedList<>();
        List group092 = new LinkedList<>();
        List group102 = new LinkedList<>();
        List group112 = new LinkedList<>();
        List group122 = new LinkedList<>();
        List group132 = new LinkedList<>();
        List group142 = new LinkedList<>();
        List group152 = new LinkedList<>();
        List group162 = new LinkedList<>();
        List group172 = new LinkedList<>();
        List group182 = new LinkedList<>();
        List group192 = new LinkedList<>();
        List group013 = new LinkedList<>();
        List group024 = new LinkedList<>();
        List group033 = new LinkedList<>();
        List group044 = new LinkedList<>();
        List group053 = new LinkedList<>();
        List group064 = new LinkedList<>();
        List group073 = new LinkedList<>();
        List group084 = new LinkedList<>();
        List group093 = new LinkedList<>();
        List group104 = new LinkedList<>();
        List group113 = new LinkedList<>();
        List group124 = new LinkedList<>();
        List group133 = new LinkedList<>();
        List group144 = new LinkedList<>();
        List group153 = new LinkedList<>();
        List group164 = new LinkedList<>();
        List group173 = new LinkedList<>();
        List group184 = new LinkedList<>();
        List group193 = new LinkedList<>();

        // forEach calls the collector once for each element of codes. The groups are read only
        // after it returns.
        codes.forEach(new PrefixCollector(
                codes, group011, group021, group031, group041, group051, group061,
                group071, group081, group091, group101, group111, group121,
                group131, group141, group151, group161, group171, group181, group191,
                group012, group022, group032, group042, group052, group062,
                group072, group082, group092, group102, group112, group122,
                group132, group142, group152, group162, group172, group182, group192,
                group013, group024, group033, group044, group053, group064,
                group073, group084, group093, group104, group113, group124,
                group133, group144, group153, group164, group173, group184, group193));
        // Output order follows this block (primary groups by building, then secondary, then
        // mixed), not the order of codes. A group holding [01101, 01105] contributes 01105.
        if (!group011.isEmpty()) {
            // Because forEach visits codes in list order and collectByPrefix appends, the last
            // index holds the latest matching code. Example: codes [01103, 02101, 01107] leaves
            // group011 as [01103, 01107], so 01107 is added here.
            result.add((String) group011.get(group011.size() - 1));
        }
        if (!group021.isEmpty()) {
            result.add((String) group021.get(group021.size() - 1));
        }
        if (!group031.isEmpty()) {
            result.add((String) group031.get(group031.size() - 1));
        }
        if (!group041.isEmpty()) {
            result.add((String) group041.get(group041.size() - 1));
        }
        if (!group051.isEmpty()) {
            result.add((String) group051.get(group051.size() - 1));
        }
        if (!group061.isEmpty()) {
            result.add((String) group061.get(group061.size() - 1));
        }
        if (!group071.isEmpty()) {
            result.add((String) group071.get(group071.size() - 1));
        }
        if (!group081.isEmpty()) {
            result.add((String) group081.get(group081.size() - 1));
        }
        if (!group091.isEmpty()) {
            result.add((String) group091.get(group091.size() - 1));
        }
        if (!group101.isEmpty()) {
            result.add((String) group101.get(group101.size() - 1));
        }
        if (!group111.isEmpty()) {
            result.add((String) group111.get(group111.size() - 1));
        }
        if (!group121.isEmpty()) {
            result.add((String) group121.get(group121.size() - 1));
        }
        if (!group131.isEmpty()) {
            result.add((String) group131.get(group131.size() - 1));
        }
        if (!group141.isEmpty()) {
            result.add((String) group141.get(group141.size() - 1));
        }
        if (!group151.isEmpty()) {
            result.add((String) group151.get(group151.size() - 1));
        }
        if (!group161.isEmpty()) {
            result.add((String) group161.get(group161.size() - 1));
        }
        if (!group171.isEmpty()) {
            result.add((String) group171.get(group171.size() - 1));
        }
        if (!group181.isEmpty()) {
            result.add((String) group181.get(group181.size() - 1));
        }
        if (!group191.isEmpty()) {
            result.add((String) group191.get(group191.size() - 1));
        }
        // Secondary groups come after all 19 primary ones. So codes [01201, 01101] gives [01101,
        // 01201]: group011 is read before group012, whatever the input order.
        if (!group012.isEmpty()) {
            result.add((String) group012.get(group012.size() - 1));
        }
        if (!group022.isEmpty()) {
            result.add((String) group022.get(group022.size() - 1));
        }
        if (!group032.isEmpty()) {
            result.add((String) group032.get(group032.size() - 1));
        }
        if (!group042.isEmpty()) {
            result.add((String) group042.get(group042.size() - 1));
        }
        if (!group052.isEmpty()) {
            result.add((String) group052.get(group052.size() - 1));
        }
        if (!group062.isEmpty()) {
            result.add((String) group062.get(group062.size() - 1));
        }
        if (!group072.isEmpty()) {
            result.add((String) group072.get(group072.size() - 1));
        }
        if (!group082.isEmpty()) {
            result.add((String) group082.get(group082.size() - 1));
        }
        if (!group092.isEmpty()) {
            result.add((String) group092.get(group092.size() - 1));
        }
        if (!group102.isEmpty()) {
            result.add((String) group102.get(group102.size() - 1));
        }
        if (!group112.isEmpty()) {
            result.add((String) group112.get(group112.size() - 1));
        }
        if (!group122.isEmpty()) {
            result.add((String) group122.get(group122.size() - 1));
        }
        if (!group132.isEmpty()) {
            result.add((String) group132.get(group132.size() - 1));
        }
        if (!group142.isEmpty()) {
            result.add((String) group142.get(group142.size() - 1));
        }
        if (!group152.isEmpty()) {
            result.add((String) group152.get(group152.size() - 1));
        }
        if (!group162.isEmpty()) {
            result.add((String) group162.get(group162.size() - 1));
        }
        if (!group172.isEmpty()) {
            result.add((String) group172.get(group172.size() - 1));
        }
        if (!group182.isEmpty()) {
            result.add((String) group182.get(group182.size() - 1));
        }
        if (!group192.isEmpty()) {
            result.add((String) group192.get(group192.size() - 1));
        }
        // Mixed groups are read last. If all 57 groups are filled, the result holds 57 codes, one
        // per prefix.
        if (!group013.isEmpty()) {
            result.add((String) group013.get(group013.size() - 1));
        }
        if (!group024.isEmpty()) {
            result.add((String) group024.get(group024.size() - 1));
        }
        if (!group033.isEmpty()) {
            result.add((String) group033.get(group033.size() - 1));
        }
        if (!group044.isEmpty()) {
            result.add((String) group044.get(group044.size() - 1));
        }
        if (!group053.isEmpty()) {
            result.add((String) group053.get(group053.size() - 1));
        }
        if (!group064.isEmpty()) {
            result.add((String) group064.get(group064.size() - 1));
        }
        if (!group073.isEmpty()) {
            result.add((String) group073.get(group073.size() - 1));
        }
        if (!group084.isEmpty()) {
            result.add((String) group084.get(group084.size() - 1));
        }
        if (!group093.isEmpty()) {
            result.add((String) group093.get(group093.size() - 1));
        }
        if (!group104.isEmpty()) {
            result.add((String) group104.get(group104.size() - 1));
        }
        if (!group113.isEmpty()) {
            result.add((String) group113.get(group113.size() - 1));
        }
        if (!group124.isEmpty()) {
            result.add((String) group124.get(group124.size() - 1));
        }
        if (!group133.isEmpty()) {
            result.add((String) group133.get(group133.size() - 1));
        }
        if (!group144.isEmpty()) {
            result.add((String) group144.get(group144.size() - 1));
        }
        if (!group153.isEmpty()) {
            result.add((String) group153.get(group153.size() - 1));
        }
        if (!group164.isEmpty()) {
            result.add((String) group164.get(group164.size() - 1));
        }
        if (!group173.isEmpty()) {
            result.add((String) group173.get(group173.size() - 1));
        }
        if (!group184.isEmpty()) {
            result.add((String) group184.get(group184.size() - 1));
        }
        if (!group193.isEmpty()) {
            result.add((String) group193.get(group193.size() - 1));
        }
        // Duplicates collapse to one entry: codes [01105, 01105] fill group011 with two equal
        // strings, and only one 01105 is returned.
        return result;
    }

    // Decodes the alarm bits of the two status bytes into a readable list.
    public static String getStatus(String highBit, String lowBit) {
        // This is a local alias of the shared static field, so every append below goes to that one
        // buffer.
        StringBuffer buf = StatusCodeFilter.buffer;
        // Emptying the buffer first keeps labels from the previous call out of this result.
        buf.delete(0, buf.length());

        // Both inputs pass through Convert.Ary.toBinary. Every later test reads single characters
        // of these two results.
        String highStatus = Convert.Ary.toBinary(highBit);
        String lowStatus = Convert.Ary.toBinary(lowBit);

        // Characters 0 to 7 of the high string become status01 to status08. The string needs at
        // least eight characters, or substring throws StringIndexOutOfBoundsException.
        String status01 = highStatus.substring(0, 1);
        String status02 = highStatus.substring(1, 2);
        String status03 = highStatus.substring(2, 3);
        String status04 = highStatus.substring(3, 4);
        String status05 = highStatus.substring(4, 5);
        String status06 = highStatus.substring(5, 6);
        String status07 = highStatus.substring(6, 7);
        String status08 = highStatus.substring(7, 8);
        // Only characters 2 to 7 of the low string are read, into status09 to status014.
        // Characters 0 and 1 count only in the all-zero test below, but the string still needs
        // eight characters.
        String status09 = lowStatus.substring(2, 3);
        String status010 = lowStatus.substring(3, 4);
        String status011 = lowStatus.substring(4, 5);
        String status012 = lowStatus.substring(5, 6);
        String status013 = lowStatus.substring(6, 7);
        String status014 = lowStatus.substring(7, 8);

        // The single placeholder is used only when both strings equal exactly eight zeros. With
        // low 11000000 and high all zeros, this test fails, yet no flag below is set, so the
        // method returns an empty string.
        if (highStatus.equals("00000000") && lowStatus.equals("00000000")) {
            buf.append("无");
        } else {
            // Labels are appended from the last character of the low string back to its third,
            // then from the last character of the high string back to its first. Each label ends
            // with two spaces, so a non-empty result ends with two trailing spaces.
            if (status014.equals("1")) {
                buf.append("供煤电机  ");
            } else {
                // Appending an empty string leaves the buffer unchanged, so a clear character adds
                // nothing to the output.
                buf.append("");
            }

            if (status013.equals("1")) {
                buf.append("电压&  ");
            } else {
                buf.append("");
            }
            if (status012.equals("1")) {
                buf.append("烘烤时间已用完  ");
            } else {
                buf.append("");
            }
            if (status011.equals("1")) {
                buf.append("过载缺相  ");
            } else {
                buf.append("");
            }
            if (status010.equals("1")) {
                buf.append("湿球设定异常  ");
            } else {
                buf.append("");
            }
            // status09 is character 2 of the low string and the last low character tested, so its
            // label comes just before any high-string labels.
            if (status09.equals("1")) {
                buf.append("变频器  ");
            } else {
                buf.append("");
            }
            // High-string labels start here with character 7. With high 00000001 and low all
            // zeros, only this label is returned, followed by two spaces.
            if (status08.equals("1")) {
                buf.append("低温  ");
            } else {
                buf.append("");
            }
            if (status07.equals("1")) {
                buf.append("高温  ");
            } else {
                buf.append("");
            }
            if (status06.equals("1")) {
                buf.append("低湿  ");
            } else {
                buf.append("");
            }
            if (status05.equals("1")) {
                buf.append("高湿  ");
            } else {
                buf.append("");
            }
            if (status04.equals("1")) {
                buf.append("下棚干球传感器  ");
            } else {
                buf.append("");
            }
            if (status03.equals("1")) {
                buf.append("下棚湿球传感器  ");
            } else {
                buf.append("");
            }
            if (status02.equals("1")) {
                buf.append("上棚干球传感器  ");
            } else {
                buf.append("");
            }
            // status01, character 0 of the high string, is tested last, so when it is set its
            // label is the final one in the result.
            if (status01.equals("1")) {
                buf.append("上棚湿球传感器  ");
            } else {
                buf.append("");
            }
        }
        // toString builds a new String from the buffer's current contents, so a later call that
        // clears the buffer does not alter the value returned here.
        return buf.toString();
    }

    /**
     * This is a public form of collectByPrefix with the same parameters in the same order and no
     * extra checks. A code joins at most one group, and only when codes is non-empty.
     */
    public static void collectCode(
            List codes,
            List group011,
            List group021,
            List group031,
            List group041,
            List group051,
            List group061,
            List group071,
            List group081,
            List group091,
            List group101,
            List group111,
            List group121,
            List group131,
            List group141,
            List group151,
            List group161,
            List group171,
            List group181,
            List group191,
            List group012,
            List group022,
            List group032,
            List group042,
            List group052,
            List group062,
            List group072,
            List group082,
            List group092,
            List group102,
            List group112,
            List group122,
            List group132,
            List group142,
            List group152,
            List group162,
            List group172,
            List group182,
            List group192,
            List group013,
            List group024,
            List group033,
            List group044,
            List group053,
            List group064,
            List group073,
            List group084,
            List group093,
            List group104,
            List group113,
            List group124,
            List group133,
            List group144,
            List group153,
            List group164,
            List group173,
            List group184,
            List group193,
            String code) {
        // Arguments must stay in the declared order. Every group parameter is a raw List, so
        // swapping two would still compile but put codes in the wrong group.
        collectByPrefix(codes, group011, group021, group031, group041, group051, group061,
                group071, group081, group091, group101, group111, group121,
                group131, group141, group151, group161, group171, group181, group191,
                group012, group022, group032, group042, group052, group062,
                group072, group082, group092, group102, group112, group122,
                group132, group142, group152, group162, group172, group182, group192,
                group013, group024, group033, group044, group053, group064,
                group073, group084, group093, group104, group113, group124,
                group133, group144, group153, group164, group173, group184, group193, code);
    }

    /**
     * Builds codes whose prefix is the building digits followed by 1, the prefixes collected into
     * group011 to group191.
     */
    public static final class PrimaryCodeTable {

        /**
         * The field is static, so every caller of this table shares one prefix until setPrefix
         * changes it. Like any static String field, it starts as null.
         */
        private static String prefix;

        /**
         * Maps buildingNumber 0 to 18 to the prefixes 011 to 191. Any other value, negatives
         * included, gives 000, which matches no group in collectByPrefix.
         */
        public static void setPrefix(int buildingNumber) {
            // Adding 1 moves 0-based indices onto cases 1 to 19, so buildingNumber 9 gives case 10
            // and prefix 101. Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE and falls to
            // default.
            switch (buildingNumber + 1) {
                case 1:
                    prefix = "011";
                    break;
                case 2:
                    prefix = "021";
                    break;
                case 3:
                    prefix = "031";
                    break;
                case 4:
                    prefix = "041";
                    break;
                case 5:
                    prefix = "051";
                    break;
                case 6:
                    prefix = "061";
                    break;
                case 7:
                    prefix = "071";
                    break;
                case 8:
                    prefix = "081";
                    break;
                case 9:
                    prefix = "091";
                    break;
                case 10:
                    prefix = "101";
                    break;
                case 11:
                    prefix = "111";
                    break;
                case 12:
                    prefix = "121";
                    break;
                case 13:
                    prefix = "131";
                    break;
                case 14:
                    prefix = "141";
                    break;
                case 15:
                    prefix = "151";
                    break;
                case 16:
                    prefix = "161";
                    break;
                case 17:
                    prefix = "171";
                    break;
                case 18:
                    prefix = "181";
                    break;
                case 19:
                    prefix = "191";
                    break;
                // The default also covers buildingNumber 19 and above. Codes built after that
                // start with 000, and lastOfEachGroup leaves them out.
                default:
                    prefix = "000";
                    break;
            }
        }

        /**
         * Appends the bar number to the current prefix, so setPrefix must have been called first.
         * Example: after setPrefix(2) the prefix is 031, and codeFor(7) returns 03107.
         */
        public static String codeFor(int barNumber) {
            // Numbers below 10 get one leading zero, so 7 becomes 07 and 12 stays 12. 100 gives
            // three digits and -3 gives 0-3, so the code has five characters only for 0 to 99.
            String str = barNumber < 10 ? "0" + barNumber : "" + barNumber;
            // The prefix is read at call time, so a later setPrefix changes codes built afterwards
            // but not strings already returned.
            return prefix + str;
        }
    }

    /**
     * Same shape as PrimaryCodeTable, with 2 as the third prefix digit. It has its own static
     * prefix, so setting one table leaves the others unchanged.
     */
    public static final class SecondaryCodeTable {

        private static String prefix;

        /**
         * buildingNumber 0 to 18 gives 012 to 192: for example, 13 becomes case 14 and prefix 142.
         * Any other value gives 000.
         */
        public static void setPrefix(int buildingNumber) {
            switch (buildingNumber + 1) {
                case 1:
                    prefix = "012";
                    break;
                case 2:
                    prefix = "022";
                    break;
                case 3:
                    prefix = "032";
                    break;
                case 4:
                    prefix = "042";
                    break;
                case 5:
                    prefix = "052";
                    break;
                case 6:
                    prefix = "062";
                    break;
                case 7:
                    prefix = "072";
                    break;
                case 8:
                    prefix = "082";
                    break;
                case 9:
                    prefix = "092";
                    break;
                case 10:
                    prefix = "102";
                    break;
                case 11:
                    prefix = "112";
                    break;
                case 12:
                    prefix = "122";
                    break;
                case 13:
                    prefix = "132";
                    break;
                case 14:
                    prefix = "142";
                    break;
                case 15:
                    prefix = "152";
                    break;
                case 16:
                    prefix = "162";
                    break;
                case 17:
                    prefix = "172";
                    break;
                case 18:
                    prefix = "182";
                    break;
                case 19:
                    prefix = "192";
                    break;
                default:
                    prefix = "000";
                    break;
            }
        }

        /**
         * Padding and prefix rules match PrimaryCodeTable.codeFor: after setPrefix(0), codeFor(5)
         * returns 01205.
         */
        public static String codeFor(int barNumber) {
            String str = barNumber < 10 ? "0" + barNumber : "" + barNumber;
            return prefix + str;
        }
    }

    /**
     * The last prefix digit here depends on building parity rather than being fixed. For any one
     * building, it still differs from that building's primary and secondary prefixes.
     */
    public static final class MixedCodeTable {

        private static String prefix;

        /**
         * Even buildingNumber values give a third digit of 3 and odd ones give 4: 0 gives 013, 1
         * gives 024 and 18 gives 193. Values outside 0 to 18 give 000.
         */
        public static void setPrefix(int buildingNumber) {
            switch (buildingNumber + 1) {
                case 1:
                    prefix = "013";
                    break;
                case 2:
                    prefix = "024";
                    break;
                case 3:
                    prefix = "033";
                    break;
                case 4:
                    prefix = "044";
                    break;
                case 5:
                    prefix = "053";
                    break;
                case 6:
                    prefix = "064";
                    break;
                case 7:
                    prefix = "073";
                    break;
                case 8:
                    prefix = "084";
                    break;
                case 9:
                    prefix = "093";
                    break;
                case 10:
                    prefix = "104";
                    break;
                case 11:
                    prefix = "113";
                    break;
                case 12:
                    prefix = "124";
                    break;
                case 13:
                    prefix = "133";
                    break;
                case 14:
                    prefix = "144";
                    break;
                case 15:
                    prefix = "153";
                    break;
                case 16:
                    prefix = "164";
                    break;
                case 17:
                    prefix = "173";
                    break;
                case 18:
                    prefix = "184";
                    break;
                case 19:
                    prefix = "193";
                    break;
                default:
                    prefix = "000";
                    break;
            }
        }

        /**
         * Example: after setPrefix(5) the prefix is 064, so codeFor(11) returns 06411, which
         * collectByPrefix puts in group064.
         */
        public static String codeFor(int barNumber) {
            String str = barNumber < 10 ? "0" + barNumber : "" + barNumber;
            return prefix + str;
        }
    }

}
