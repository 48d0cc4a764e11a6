/*
 * Edits the profile from the circle header's head image, then checks the server's member row, the
 * stored preferences and the header text. Birthday and sex are put into SPUtil before MainActivity
 * starts, because the edit screen shows them in its fields. The new head photo goes through pick()
 * and is uploaded before the commit saves its address.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;

import com.evlefen.mine.activity.EditMyselfInfoActivity;
import com.evlefen.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My profile, from the circle header: nick, sex and a new head photo uploaded first.
 */
@RunWith(RobolectricTestRunner.class)
public class MineProfileTest extends MineTestBase {

    @Test
    public void editNickSexAndHeadFromTheCircleHeader() throws Exception {
        login();
        SPUtil.put(Myapp.sContext, "birthday", "1988-05-12");
        SPUtil.put(Myapp.sContext, "sex", "女");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.iv_head);
        EditMyselfInfoActivity edit = next(main, EditMyselfInfoActivity.class);
        assertEquals("小明妈妈", text(edit, R.id.name));
        assertEquals("1988-05-12", text(edit, R.id.birthday));
        // The stored sex 女 checks rb2. rb3 is the choice saved as 保密.
        assertTrue(((RadioButton) edit.findViewById(R.id.rb2)).isChecked());

        ((EditText) edit.findViewById(R.id.name)).setText("明明妈妈");
        ((RadioButton) edit.findViewById(R.id.rb3)).setChecked(true);
        GridView head = edit.findViewById(R.id.gridView);
        head.performItemClick(head.getChildAt(0), 0, 0);
        pick(edit, photo("head.png"));
        // One commit sends the nick, the sex and the uploaded head address, then finishes the
        // screen.
        click(edit, R.id.btn_commit);
        waitForToast("个人信息已修改");
        assertTrue(edit.isFinishing());

        JsonObject member = member("13800138000");
        assertEquals("明明妈妈", member.get("member_nick").getAsString());
        assertEquals("保密", member.get("sex").getAsString());
        assertTrue(member.get("member_head").getAsString().startsWith("http://oss.example/"));
        // The new nick and head are also written back to preferences. The header updates later, so
        // its text is polled.
        assertEquals("明明妈妈", SPUtil.get(main, "member_nick", ""));
        assertEquals(member.get("member_head").getAsString(), SPUtil.get(main, "member_head", ""));
        // the circle header follows
        waitFor(() -> "明明妈妈".equals(text(main, R.id.tv_name)));
    }
}
