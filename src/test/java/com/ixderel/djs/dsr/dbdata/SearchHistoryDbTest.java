package com.ixderel.djs.dsr.dbdata;

import static org.junit.Assert.assertEquals;

import com.ixderel.djs.dsr.model.dbmodel.SearchHistoryModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.ixderel.djs.dsr.AppTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search history is stored in SQLite (opened by the Application) and read back per account and type.
 * SearchHistoryDb keeps the DAO of the first database it saw for the whole JVM, so rows written by
 * other tests may be present: the account ids here are used by no other test.
 */
@RunWith(AppTestRunner.class)
public class SearchHistoryDbTest {

    private static void add(String account, int type, String content, long time) {
        SearchHistoryModel model = new SearchHistoryModel();
        model.setAccountId(account);
        model.setType(type);
        model.setContent(content);
        model.setTime(time);
        SearchHistoryDb.getIntance().insert(model);
    }

    private static List<String> contents(List<SearchHistoryModel> list) {
        List<String> out = new ArrayList<>();
        for (SearchHistoryModel model : list) {
            out.add(model.getContent());
        }
        return out;
    }

    @Test
    public void listsNewestEntriesOfOneAccountAndType() {
        add("9007", 1, "离婚", 1000L);
        add("9007", 1, "借款", 3000L);
        add("9007", 2, "律师", 4000L);
        add("9008", 1, "工伤", 5000L);
        add("9007", 1, "合同", 2000L);

        SearchHistoryDb db = SearchHistoryDb.getIntance();
        assertEquals(Arrays.asList("借款", "合同"), contents(db.getHistoryList("9007", 2, 1)));
        assertEquals(Arrays.asList("借款", "合同", "离婚"), contents(db.getHistoryList("9007", 0, 1)));
        assertEquals(Arrays.asList("律师"), contents(db.getHistoryList("9007", 6, 2)));
    }
}
