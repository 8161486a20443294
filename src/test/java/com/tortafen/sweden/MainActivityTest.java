package com.tortafen.sweden;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsFirstPageOfDictionary() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        WordListFragment fragment = (WordListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_layout);
        // The first page of 25 words, in table order, from the bundled database
        assertEquals("hej", fragment.adapter.data_list.get(0).getWord());
        assertEquals("träd", fragment.adapter.data_list.get(24).getWord());
        RecyclerView list = activity.findViewById(R.id.word_list);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("hej", ((TextView) row.itemView.findViewById(R.id.list_title)).getText().toString());
        assertEquals("مرحبا", ((TextView) row.itemView.findViewById(R.id.list_meaning)).getText().toString());
    }
}
