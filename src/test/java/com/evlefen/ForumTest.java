/*
 * Drives the forum screens from the main screen's entry, with a member signed in through shared
 * preferences, against rows that data() adds to the base data: twelve recommended questions by
 * member 2, one older question by member 3 with one photo, one answer with a chain of four
 * replies, and one follow. Static helpers read lists after idling the main looper, lay rows out so
 * any position can be fetched, fake a pull-up gesture and take the latest popup. The tests cover
 * paging and tabs, following, asking with a photo, answering and replying, the member's own lists,
 * and a guest sent to log in.
 */
package com.evlefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlefen.activity.LoginActivity;
import com.evlefen.activity.circleandforum.ForumActivity;
import com.evlefen.activity.circleandforum.ForumDetails2Activity;
import com.evlefen.activity.circleandforum.ForumDetailsActivity;
import com.evlefen.activity.circleandforum.HuaHuifuActivity;
import com.evlefen.activity.circleandforum.HuaTiForumActivity;
import com.evlefen.utils.SPUtil;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * The forum, from the circle tab's 论坛 entry, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ForumTest extends AppTestBase {

    /** Member 1 asks nothing; 2 and 3 ask and answer. Twelve questions, all recommended. */
    @Override
    protected String data() {
        // Builds the twelve recommended questions as comma-joined JSON objects; question i is
        // dated on day i, so question 12 is the newest, and only question 12 gets topic 1 while
        // questions 1 to 11 get topic 2.
        StringBuilder questions = new StringBuilder();
        for (int i = 1; i <= 12; i++) {
            questions.append(i > 1 ? "," : "").append(String.format(
                    "{\"invitation_id\":\"%d\",\"member_id\":\"2\",\"invitation_title\":\"问题%d\",\"invitation_content\":\"补充%d\","
                            + "\"invitation_topic_id\":\"%d\",\"recommend\":\"1\",\"create_time\":\"2026-03-%02d 10:00:00\","
                            + "\"invitation_album\":[]}", i, i, i, i == 12 ? 1 : 2, i));
        }
        // Question 13 is older than all twelve and not recommended; comment 1 is its only
        // top-level answer (empty parent_comment_id), and comments 2 to 5 all sit under answer 1,
        // each naming the previous one as parent_id. The single collections row is member 3
        // following question 13.
        String forum = """
                "invitation_topics":[{"invitation_topic_id":"1","invitation_topic_name":"吃饭"},
                  {"invitation_topic_id":"2","invitation_topic_name":"学习"}],
                "invitations":[%s,
                  {"invitation_id":"13","member_id":"3","invitation_title":"孩子挑食怎么办","invitation_content":"只吃肉",
                   "invitation_topic_id":"1","recommend":"0","create_time":"2026-02-01 09:00:00",
                   "invitation_album":[{"file_path":"http://oss.example/a","file_type":"image"}]}],
                "invitation_comments":[
                  {"invitation_comment_id":"1","invitation_id":"13","member_id":"2","comment_content":"多带去运动",
                   "parent_comment_id":"","parent_id":"","create_time":"2026-02-02 09:00:00"},
                  {"invitation_comment_id":"2","invitation_id":"13","member_id":"3","comment_content":"试过了",
                   "parent_comment_id":"1","parent_id":"","create_time":"2026-02-02 10:00:00"},
                  {"invitation_comment_id":"3","invitation_id":"13","member_id":"2","comment_content":"再坚持",
                   "parent_comment_id":"1","parent_id":"2","create_time":"2026-02-02 11:00:00"},
                  {"invitation_comment_id":"4","invitation_id":"13","member_id":"3","comment_content":"好的",
                   "parent_comment_id":"1","parent_id":"3","create_time":"2026-02-02 12:00:00"},
                  {"invitation_comment_id":"5","invitation_id":"13","member_id":"2","comment_content":"加油",
                   "parent_comment_id":"1","parent_id":"4","create_time":"2026-02-02 13:00:00"}],
                "collections":[{"type":"invitation","id":"13","member_id":"3"}]
                """.formatted(questions);
        // Prepends members 2 and 3 to the base members array; the anchored replaceFirst swaps only
        // the final closing brace for a comma, the forum keys and that brace, so for a base ending
        // in "]}" the keys land at the top level of the same object.
        return super.data()
                .replace("\"members\":[", "\"members\":[{\"member_id\":\"2\",\"member_nick\":\"乐乐爸爸\"},"
                        + "{\"member_id\":\"3\",\"member_nick\":\"朵朵妈妈\"},")
                .replaceFirst("}$", "," + forum + "}");
    }

    /**
     * Signs member 1 in by writing the ids and nick into shared preferences; it must run before a
     * screen is built for that screen to see a member.
     */
    private void logIn() {
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "1");
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_NICK, "小明妈妈");
        SPUtil.put(Myapp.sContext, SPUtil.INSTITUTION_ID, "5");
        SPUtil.put(Myapp.sContext, SPUtil.CLASS_ID, "3");
    }

    /** The forum as the circle tab's 论坛 entry opens it. */
    private ForumActivity openForum() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_forum);
        ForumActivity forum = next(main, ForumActivity.class);
        // Returns only once the first list has rows, so callers start from a loaded screen.
        waitFor(() -> rows(forum, R.id.recycler_view).getAdapter().getItemCount() > 0);
        return forum;
    }

    private static RecyclerView rows(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        // Idling the main looper first applies adapter updates posted by finished requests, so
        // counts read right after are current.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row view at an adapter position, laid out. */
    private static View row(RecyclerView list, int position) {
        // An exact width of 720 with an unspecified height lets the list measure tall enough for
        // every row, so findViewByPosition can return a position that would be off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** A finger pulling the refresh layout up at the end of its content: the next page loads. */
    private static void pullUp(ViewGroup refreshLayout) {
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            if (refreshLayout.getChildAt(i) instanceof NestedScrollView) {
                // Scrolls the content to its end so the gesture counts as a pull past the bottom;
                // half of Integer.MAX_VALUE is far beyond any content height.
                refreshLayout.getChildAt(i).scrollTo(0, Integer.MAX_VALUE / 2);
            }
        }
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        float y = refreshLayout.getHeight() - 5;
        // The finger goes down 5 pixels above the bottom edge and moves up 30 pixels every 10 ms
        // for 20 steps, so it lifts 600 pixels higher at 300 ms.
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 600, 0));
        // Idling lets the load started by the release run and post its rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The refresh layout, its content scrolled back to the top. */
    private static ViewGroup scrolledToTop(ForumActivity forum) {
        ViewGroup refreshLayout = forum.findViewById(R.id.book_detail_refresh);
        for (int i = 0; i < refreshLayout.getChildCount(); i++) {
            // Every child goes back to the top so the pull that follows starts from there.
            refreshLayout.getChildAt(i).scrollTo(0, 0);
        }
        return refreshLayout;
    }

    private static View popup() {
        // Takes the most recent popup the application opened, so it must be called right after the
        // click that shows it.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        return pop.getContentView();
    }

    @Test
    public void homeShowsCardTopicsAndTabsPagesAndFollows() {
        logIn();
        ForumActivity forum = openForum();
        waitFor(() -> text(forum.getWindow().getDecorView(), R.id.nick).equals("小明妈妈"));
        // The school line joins two names with a bar, for the institution and class ids set in
        // logIn.
        assertEquals("阳光幼儿园|向日葵班", text(forum.getWindow().getDecorView(), R.id.school));
        ViewGroup topics = forum.findViewById(R.id.flowLayout);
        waitFor(() -> topics.getChildCount() == 2);
        assertEquals("#吃饭", ((TextView) topics.getChildAt(0)).getText().toString());

        // recommended: 12 questions, newest first, 10 a page; a pull at the end loads the rest
        RecyclerView list = rows(forum, R.id.recycler_view);
        // Ten a page: the first page holds questions 12 down to 3, newest on top.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("问题12", text(row(list, 0), R.id.tv_content));
        pullUp(forum.findViewById(R.id.book_detail_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // a refresh, and a return from a question after page 2, show the list from page 1
        BooksTestBase.pull(scrolledToTop(forum), true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Waiting after the refresh checks that no second page gets appended behind the reset
        // list.
        MineTestBase.idleFor(300);
        assertEquals(10, list.getAdapter().getItemCount());
        pullUp(forum.findViewById(R.id.book_detail_refresh));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Opening a question, then pausing and resuming the forum after page 2 was loaded, must
        // reload the list from page 1.
        row(list, 0).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(forum);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(forum);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && text(row(list, 0), R.id.tv_content).equals("问题12"));

        // newest: the 13 questions; most answered: the one with answers first
        TabLayout tabs = forum.findViewById(R.id.tab_for);
        tabs.getTabAt(1).select();
        // The newest tab holds all 13 questions but still shows ten, with question 12 first
        // because question 13 is the oldest.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && text(row(list, 0), R.id.tv_content).equals("问题12"));
        tabs.getTabAt(2).select();
        waitFor(() -> list.getAdapter().getItemCount() == 10 && text(row(list, 0), R.id.tv_content).equals("孩子挑食怎么办"));
        // Question 13 is the only one with answers, so it leads; its one follower is member 3's
        // collections row.
        assertEquals("1人关注", text(row(list, 0), R.id.tv_guanzhu));

        // follow, then unfollow, the first row
        row(list, 0).findViewById(R.id.ll_guanzhu).performClick();
        // Following adds member 1 as a second follower and sets the header's collection count to
        // 1; the second click reverses both, leaving no collections row for member 1.
        waitFor(() -> text(row(list, 0), R.id.tv_yiguanzhu).equals("已关注"));
        assertEquals("2人关注", text(row(list, 0), R.id.tv_guanzhu));
        waitFor(() -> text(forum.getWindow().getDecorView(), R.id.shoucangshu).equals("1"));
        row(list, 0).findViewById(R.id.ll_guanzhu).performClick();
        waitFor(() -> text(row(list, 0), R.id.tv_yiguanzhu).equals("关注"));
        assertEquals("1人关注", text(row(list, 0), R.id.tv_guanzhu));
        assertEquals(0, server.store().findAll("collections", "member_id", "1").size());
    }

    @Test
    public void askingWithAPhotoPutsTheQuestionInTheNewestList() throws Exception {
        logIn();
        ForumActivity forum = openForum();
        ViewGroup chips = forum.findViewById(R.id.flowLayout);
        waitFor(() -> chips.getChildCount() == 2);
        // The ask button opens a popup; its fields, topic chips and photo grid are all read from
        // the popup's content view.
        click(forum, R.id.ll_tiwen);
        View pop = popup();
        EditText title = pop.findViewById(R.id.pop_ed);
        EditText more = pop.findViewById(R.id.pop_buchong);

        // both are required, with the code's messages
        pop.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        title.setText("几岁开始学钢琴");
        pop.findViewById(R.id.tv_submit).performClick();
        assertEquals("请填写补充说明", ShadowToast.getTextOfLatestToast());
        more.setText("孩子四岁");

        // a topic chip, then one photo through the picker
        ViewGroup topics = pop.findViewById(R.id.flowLayout);
        // Chip 1 is topic 2, whose name the saved title carries with a "#" prefix, as the later
        // lookup shows.
        topics.getChildAt(1).performClick();
        GridView grid = pop.findViewById(R.id.gridView);
        // The first grid cell starts the picker for a result; after one photo comes back the grid
        // counts two cells.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        pickPhoto(forum);
        waitFor(() -> grid.getAdapter().getCount() == 2);

        // Clearing toasts first makes the wait see only this submit's message.
        ShadowToast.reset();
        pop.findViewById(R.id.tv_submit).performClick();
        waitForToast("提问发布成功");
        JsonObject saved = server.store().find("invitations", "invitation_title", "#学习几岁开始学钢琴");
        assertEquals("2", saved.get("invitation_topic_id").getAsString());
        assertEquals(1, saved.getAsJsonArray("invitation_album").size());

        // the screen reloads its current tab after posting: the newest list is read on a fresh one
        ForumActivity again = openForum();
        ((TabLayout) again.findViewById(R.id.tab_for)).getTabAt(1).select();
        // The new question is the newest of fourteen, so it heads the first page while the page
        // size stays ten.
        RecyclerView list = rows(again, R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10 && text(row(list, 0), R.id.tv_content).equals("#学习几岁开始学钢琴"));
    }

    /** Picks a photo in the picker the screen opened, and hands the picker's answer back to it. */
    static void pickPhoto(Activity screen) throws Exception {
        // The screen's request to the picker is taken first; its intent starts the picker and is
        // later used to route the answer back.
        ShadowActivity.IntentForResult toPicker = shadowOf(screen).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker.intent).setup().get();
        File photo = File.createTempFile("photo", ".png");
        // Copies a drawable of the app into a temp file so the picker gets a real, readable image
        // path.
        Files.write(photo.toPath(), Files.readAllBytes(new File("src/main/res/mipmap-xhdpi/head.png").toPath()));
        // The picker has itself started an activity for a result; answering that with RESULT_OK
        // and the file's URI plays a user choosing the photo.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        waitFor(picker::isFinishing);
        // Once the picker finishes, its result code and intent are delivered to the screen as the
        // answer to the original request.
        shadowOf(screen).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void aQuestionShowsItsAnswersFoldedAndTakesAnswersAndReplies() {
        logIn();
        ForumActivity forum = openForum();
        ((TabLayout) forum.findViewById(R.id.tab_for)).getTabAt(2).select();
        RecyclerView list = rows(forum, R.id.recycler_view);
        waitFor(() -> text(row(list, 0), R.id.tv_content).equals("孩子挑食怎么办"));
        row(list, 0).performClick();
        ForumDetails2Activity question = next(forum, ForumDetails2Activity.class);
        View page = question.getWindow().getDecorView();
        // The detail page shows member 3's follow, question 13's text and its one photo.
        waitFor(() -> text(page, R.id.tv_guanzhuishu).equals("1人已关注"));
        assertEquals("只吃肉", text(page, R.id.tv_content));
        assertEquals(1, ((GridView) question.findViewById(R.id.circle_gv_images)).getAdapter().getCount());

        // one answer with four replies, three shown until 展开
        RecyclerView answers = rows(question, R.id.recycler_view);
        waitFor(() -> answers.getAdapter().getItemCount() == 1);
        View answer = row(answers, 0);
        RecyclerView replies = answer.findViewById(R.id.rc_pinglun);
        // Answer 1 has four replies in the data, and only three are shown until the expand link is
        // tapped.
        assertEquals(3, replies.getAdapter().getItemCount());
        answer.findViewById(R.id.tv_zhankai).performClick();
        assertEquals(4, ((RecyclerView) row(answers, 0).findViewById(R.id.rc_pinglun)).getAdapter().getItemCount());

        // an answer of one's own
        click(question, R.id.ll_pinglun);
        View pop = popup();
        ((EditText) pop.findViewById(R.id.pop_ed)).setText("少吃零食");
        pop.findViewById(R.id.tv_submit).performClick();
        // The new answer is appended after the existing one, making the list two long.
        waitFor(() -> answers.getAdapter().getItemCount() == 2);
        assertEquals("少吃零食", text(row(answers, 1), R.id.tv_content));

        // a reply to the first answer, then to one of its replies (tapping its text)
        row(answers, 0).performClick();
        ((EditText) question.findViewById(R.id.ciecle_shuru)).setText("谢谢分享");
        ShadowToast.reset();
        // After the first answer's row was tapped, this send posts a reply to that answer.
        click(question, R.id.ciecle_fasong);
        waitForToast("回复成功");
        // Reply row 1 is comment 3 of the data; tapping the clickable span in its name text
        // targets that reply, so the next send names comment 3 as parent_id.
        TextView second = row((RecyclerView) row(answers, 0).findViewById(R.id.rc_pinglun), 1).findViewById(R.id.common_name);
        Spanned spanned = (Spanned) second.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(second);
        ((EditText) question.findViewById(R.id.ciecle_shuru)).setText("说得对");
        ShadowToast.reset();
        click(question, R.id.ciecle_fasong);
        waitForToast("回复成功");
        List<JsonObject> mine = server.store().findAll("invitation_comments", "member_id", "1");
        // Member 1 now has three comments: the answer, the reply and the reply to a reply, the
        // last one pointing at comment 3.
        assertEquals(3, mine.size());
        assertEquals("3", mine.get(2).get("parent_id").getAsString());
        row(answers, 0).findViewById(R.id.tv_zhankai).performClick();
        // Expanded, the answer shows its four replies plus the two just sent.
        assertEquals(6, ((RecyclerView) row(answers, 0).findViewById(R.id.rc_pinglun)).getAdapter().getItemCount());
    }

    @Test
    public void theAuthorMayNotAnswerOwnQuestion() {
        logIn();
        // Switches to member 3, the author of question 13, after logIn set the other keys.
        SPUtil.put(Myapp.sContext, SPUtil.MEMBER_ID, "3");
        ForumActivity forum = openForum();
        click(forum, R.id.ll_wodefatie);
        HuaHuifuActivity asked = next(forum, HuaHuifuActivity.class);
        RecyclerView list = rows(asked, R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        ForumDetailsActivity question = next(asked, ForumDetailsActivity.class);
        waitFor(() -> text(question.getWindow().getDecorView(), R.id.tv_name).equals("朵朵妈妈"));
        click(question, R.id.ll_pinglun);
        // The answer button is refused with a toast when the signed-in member wrote the question.
        assertEquals("不能回答本人的问题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myListsAndATopicOpenTheirQuestions() {
        logIn();
        // Adds member 1 following question 13 and a top-level comment by member 1 on question 1;
        // member 1 still has asked nothing.
        server.store().insert("collections", null, follow("13", "1"));
        JsonObject reply = new JsonObject();
        reply.addProperty("invitation_comment_id", "6");
        reply.addProperty("invitation_id", "1");
        reply.addProperty("member_id", "1");
        reply.addProperty("comment_content", "同问");
        reply.addProperty("parent_comment_id", "");
        server.store().insert("invitation_comments", null, reply);
        ForumActivity forum = openForum();

        click(forum, R.id.ll_wodehuifu);
        HuaHuifuActivity replied = next(forum, HuaHuifuActivity.class);
        RecyclerView repliedList = rows(replied, R.id.recyclerView);
        waitFor(() -> repliedList.getAdapter().getItemCount() == 1);
        assertEquals("问题1", text(row(repliedList, 0), R.id.tv_content));

        click(forum, R.id.ll_wodeshoucang);
        HuaHuifuActivity followed = next(forum, HuaHuifuActivity.class);
        // One screen class serves all three lists; the title tells the collection list apart.
        assertEquals("我的收藏", text(followed.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = rows(followed, R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        ForumDetailsActivity question = next(followed, ForumDetailsActivity.class);
        waitFor(() -> text(question.getWindow().getDecorView(), R.id.tv_fortitle).equals("孩子挑食怎么办"));

        click(forum, R.id.ll_wodefatie);
        HuaHuifuActivity asked = next(forum, HuaHuifuActivity.class);
        // Member 1 wrote no question, so the posts list shows its no-data view.
        waitFor(() -> asked.findViewById(R.id.rel_nodata).getVisibility() == View.VISIBLE);

        ViewGroup topics = forum.findViewById(R.id.flowLayout);
        waitFor(() -> topics.getChildCount() == 2);
        // Chip 0 is topic 1; its list is expected to hold only question 12.
        topics.getChildAt(0).performClick();
        HuaTiForumActivity topic = next(forum, HuaTiForumActivity.class);
        RecyclerView topicList = rows(topic, R.id.recyclerView);
        waitFor(() -> topicList.getAdapter().getItemCount() == 1);
        assertEquals("问题12", text(row(topicList, 0), R.id.tv_content));
    }

    private static JsonObject follow(String invitationId, String memberId) {
        // A collections row in the same shape as the one in data().
        JsonObject row = new JsonObject();
        row.addProperty("type", "invitation");
        row.addProperty("id", invitationId);
        row.addProperty("member_id", memberId);
        return row;
    }

    @Test
    public void aGuestIsSentToLogInFromTheForumEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a member id in preferences the forum entry opens the login screen and leaves the
        // id empty.
        click(main, R.id.ll_forum);
        next(main, LoginActivity.class);
        assertTrue(SPUtil.getMemberId(main).isEmpty());
    }
}
