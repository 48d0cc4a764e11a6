/*
 * Sends a tap on a shortcut entry to an activity chosen by its key: NearDynamic, VideoList or
 * Book. Any other key does nothing. Unlike the forum and task shortcuts, these open without going
 * through LoginAspect.
 */
package com.evlefen.fragment;

import android.view.View;

import com.evlefen.activity.BookActivity;
import com.evlefen.activity.circleandforum.NearbyDynamicsActivity;
import com.evlefen.mine.activity.JiankongListActivity;

class CircleFragment$7$1 implements View.OnClickListener {
    final CircleFragment$7 outer;
    final String dictKey;


    CircleFragment$7$1(CircleFragment$7 this$1, String dictKey) {
        this.outer = this$1;
        this.dictKey = dictKey;
    }

    @Override
    public void onClick(View v) {
        // Putting the constant first means a null key fails every test instead of throwing.
        if ("NearDynamic".equals(dictKey)) {
            outer.this$0.newActivity(NearbyDynamicsActivity.class);
        } else if ("VideoList".equals(dictKey)) {
            outer.this$0.newActivity(JiankongListActivity.class);
        } else if ("Book".equals(dictKey)) {
            outer.this$0.newActivity(BookActivity.class);
        }
    }
}
