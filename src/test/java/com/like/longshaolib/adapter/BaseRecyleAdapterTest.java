/*
 * Pins down that BaseRecyleAdapter works on the list its caller passes rather than on a copy.
 * addAll writes into that list, updata with the same list keeps it, updata(null) empties the
 * adapter, and a null list at construction still accepts addAll.
 */
package com.like.longshaolib.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.like.longshaolib.adapter.rvhelper.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.ixderel.djs.dsr.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class BaseRecyleAdapterTest {

    /**
     * Layout id 0 and an empty convert are enough, because only the list handling is checked and
     * no row is ever bound.
     */
    private static class Adapter extends BaseRecyleAdapter<String> {
        Adapter(List<String> list) {
            super(RuntimeEnvironment.getApplication(), 0, list);
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
        }
    }

    @Test
    public void keepsTheCallersList() {
        List<String> mList = new ArrayList<>(Arrays.asList("a", "b"));
        Adapter adapter = new Adapter(mList);

        // refresh: the caller clears its list, then hands the new page to addAll
        mList.clear();
        adapter.addAll(Arrays.asList("c"));
        // addAll wrote "c" into mList itself, the list the caller had just cleared.
        assertEquals(Arrays.asList("c"), mList);
        assertEquals(1, adapter.getItemCount());

        // more: the caller appends to its list and hands it back with updata
        mList.addAll(Arrays.asList("d", "e"));
        adapter.updata(mList);
        assertSame(mList, adapter._list);
        assertEquals(Arrays.asList("c", "d", "e"), mList);
        assertEquals(3, adapter.getItemCount());

        adapter.updata(null);
        assertEquals(0, adapter.getItemCount());

        Adapter empty = new Adapter(null);
        empty.addAll(Arrays.asList("x"));
        assertEquals(1, empty.getItemCount());
    }
}
