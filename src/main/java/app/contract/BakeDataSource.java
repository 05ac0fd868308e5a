package app.contract;

import com.sy.lk.bake.activity.controls.BakeDataActivity;

import java.util.List;

import app.account.BakeDataFetcher;

/** Live bake data of one device, and its status words as alarm texts. */
public interface BakeDataSource {
    List<String> decodeStatusFlags(String part1, String part2);

    void fetchBakeData(BakeDataActivity activity, String tag, BakeDataFetcher.OnDataLoaded callback);
}
