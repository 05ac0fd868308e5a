/*
 * Adapts StatusCodeFilter.collectCode to a Consumer<String>, so a stream or forEach over codes can
 * feed it. The collector only holds references: the codes list and the group lists are passed to
 * collectCode unchanged on every call, so all sorting into groups happens there.
 */
package app.dialog;

import java.util.List;
import java.util.function.Consumer;

/**
 * Files each status code of a list into its prefix group through
 * {@link StatusCodeFilter#collectCode}. The groups are positional, in collectCode's order.
 */
@SuppressWarnings("rawtypes")
final class PrefixCollector implements Consumer<String> {
    /**
     * Passed as collectCode's first argument on every accept.
     */
    private final List codes;
    /**
     * Must hold at least 57 lists, indexed 0 to 56; fewer makes the first accept throw
     * ArrayIndexOutOfBoundsException.
     */
    private final List[] groups;

    /**
     * When the caller passes an array rather than separate lists, that same array is kept, so
     * later changes to its slots show up here.
     */
    PrefixCollector(List codes, List... groups) {
        this.codes = codes;
        this.groups = groups;
    }

    /**
     * Each code is handled on its own, with no state carried between calls.
     */
    @Override
    public void accept(String code) {
        // All 57 groups go in their array order, then the code last. For example, groups[3] always
        // arrives as collectCode's fifth argument.
        StatusCodeFilter.collectCode(codes,
                groups[0], groups[1], groups[2], groups[3], groups[4], groups[5], groups[6], groups[7],
                groups[8], groups[9], groups[10], groups[11], groups[12], groups[13], groups[14], groups[15],
                groups[16], groups[17], groups[18], groups[19], groups[20], groups[21], groups[22], groups[23],
                groups[24], groups[25], groups[26], groups[27], groups[28], groups[29], groups[30], groups[31],
                groups[32], groups[33], groups[34], groups[35], groups[36], groups[37], groups[38], groups[39],
                groups[40], groups[41], groups[42], groups[43], groups[44], groups[45], groups[46], groups[47],
                groups[48], groups[49], groups[50], groups[51], groups[52], groups[53], groups[54], groups[55],
                groups[56],
                code);
    }
}
