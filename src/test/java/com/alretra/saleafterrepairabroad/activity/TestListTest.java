/*
 * Opens TestListActvity and checks the adapter of its RecyclerView. The first load must give one
 * header, eleven rows and one footer. Scrolling to the last position twice must add one more page
 * of eleven rows.
 */
package com.alretra.saleafterrepairabroad.activity;

import static com.alretra.saleafterrepairabroad.activity.Screens.idle;
import static com.alretra.saleafterrepairabroad.activity.Screens.open;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alretra.saleafterrepairabroad.R;
import com.alretra.saleafterrepairabroad.activity.other.TestListActvity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the test list shows a header, its rows and a footer, and loads one more page at the end. */
@RunWith(RobolectricTestRunner.class)
public class TestListTest {

    @Test
    public void listLoadsOneMorePageAtTheEnd() {
        TestListActvity screen = open(TestListActvity.class, new Intent(RuntimeEnvironment.getApplication(), TestListActvity.class));
        RecyclerView rv = screen.findViewById(R.id.rv);
        RecyclerView.Adapter<?> adapter = rv.getAdapter();
        // That makes 13 items: the header at 0, rows at 1–11 and the footer at 12.
        assertEquals(1 + 11 + 1, adapter.getItemCount());
        assertEquals(BaseQuickAdapter.HEADER_VIEW, adapter.getItemViewType(0));
        assertEquals(BaseQuickAdapter.FOOTER_VIEW, adapter.getItemViewType(12));

        // Each pass scrolls to the footer and then idles the main looper, so the load-more
        // callback and the rows it adds get processed before the next check.
        for (int i = 0; i < 2; i++) {
            rv.scrollToPosition(adapter.getItemCount() - 1);
            idle();
        }
        // After the second page the count is 24: the header, rows 1–22 and the footer at 23.
        assertEquals(1 + 22 + 1, adapter.getItemCount());
        // Position 22 is the last row of the second page; it has to be laid out for
        // findViewHolderForAdapterPosition to return it.
        assertEquals("学员 10", ((android.widget.TextView) rv.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.tv)).getText().toString());
    }
}
