/*
 * Drives the runners' circle through its screens: the follows and fans lists, finding and
 * following a user from the add screen, the daily step ranking with its likes and comments, and
 * the rotating batches of recommended runners. Each test sets up users and relations by calling
 * the API as those users through as(), then opens MainActivity's circle tab and taps views found
 * by id or by shown text. Results are checked on screen, in the requests the backend recorded, and
 * in a later API read.
 */
package com.telvovel.android.social;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telvovel.android.R;
import com.telvovel.android.net.APIURL;
import com.telvovel.android.ui.activity.MainActivity;
import com.telvovel.android.ui.activity.follow.FriendsConcernActivity;
import com.telvovel.android.ui.activity.follow.MyFollowsListActivity;
import com.telvovel.android.ui.activity.follow.StepRankCommentActivity;
import com.telvovel.android.ui.activity.follow.StepRankingActivity;
import com.telvovel.backend.Backend;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FriendsTest extends SocialTestCase {

    @Test
    public void myFriendsListsFollowsAndFansAndAddsAUserFoundByName() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User followed = backend.addUser("13900000001", "secret1");
        Backend.User fan = backend.addUser("13900000002", "secret1");
        Backend.User other = backend.addUser("13900000003", "secret1");
        // Relations are made over the API before the app opens: me follows followed, and fan
        // follows me. Each list therefore has exactly one expected name, and the other name must
        // be absent.
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + followed.id);
        as(fan, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + me.id);

        MainActivity main = openTab(R.id.tab_circle);
        tap(main.findViewById(R.id.my_follows));
        MyFollowsListActivity friends = follow(main, MyFollowsListActivity.class);
        View page = friends.getWindow().getDecorView();
        // The follows tab is shown first and must not list fan. After switching to title_fans the
        // two names swap, which shows each tab lists only its own direction of the relation.
        waitUntil(() -> find(page, followed.name) != null);
        assertNull(find(page, fan.name));
        tap(friends.findViewById(R.id.title_fans));
        waitUntil(() -> find(page, fan.name) != null);
        assertNull(find(page, followed.name));

        tap(friends.findViewById(R.id.title_follow));
        tap(friends.findViewById(R.id.btn_to_add));
        FriendsConcernActivity add = follow(friends, FriendsConcernActivity.class);
        View addPage = add.getWindow().getDecorView();
        // The add screen already recommends other before any search is made.
        waitUntil(() -> find(addPage, other.name) != null);
        tap(add.findViewById(R.id.search_click));
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's input has no id lookup here, so editText walks the dialog's view tree to
        // find it.
        editText(search.getWindow().getDecorView()).setText("0003");
        tap(search.getButton(DialogInterface.BUTTON_POSITIVE));
        // The SEARCH_USER request alone is not enough to wait on. fan leaving the page shows the
        // recommendations were replaced by the search results.
        waitUntil(() -> backend.last(APIURL.SEARCH_USER) != null && find(addPage, fan.name) == null);
        assertEquals("0003", backend.last(APIURL.SEARCH_USER).param("Name"));
        // Following from the search results changes that row's button text once the request
        // succeeds. me's first page of follows then carries other's UserId.
        tap(addPage, "关注");
        waitUntil(() -> find(addPage, "已关注") != null);
        assertTrue(as(me, APIURL.FOLLOW, "Index", "1").contains("\"UserId\":" + other.id));
    }

    /**
     * Returns the first EditText met in a depth-first walk of root, or null when the tree holds
     * none.
     */
    private static EditText editText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The names of the ranking rows, top to bottom. */
    private static List<String> names(RecyclerView list) {
        // Reads only the rows the RecyclerView has laid out, so the whole ranking must fit on
        // screen; with five rows here it does.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.tvUserName));
        }
        return names;
    }

    @Test
    public void stepRankingOrdersFriendsByStepsWithLikesAndComments() throws Exception {
        Backend.User me = me("13912345678");
        Backend.User first = backend.addUser("13900000001", "secret1");
        Backend.User second = backend.addUser("13900000002", "secret1");
        Backend.User last = backend.addUser("13900000003", "secret1");
        // The steps give the order 8000, 5000, 3000, 1000, so me ranks third of four.
        me.todayStep = 3000;
        first.todayStep = 8000;
        second.todayStep = 5000;
        last.todayStep = 1000;
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + first.id);
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + second.id);
        as(me, APIURL.FOLLOW_USER_CONCERN, "UserId", "" + last.id);

        MainActivity main = openTab(R.id.tab_circle);
        tap(main.findViewById(R.id.step_ranking));
        StepRankingActivity ranking = follow(main, StepRankingActivity.class);
        RecyclerView list = (RecyclerView) ranking.findViewById(R.id.recyclerView);
        // There are five rows: a summary row for me, then the four ranked users with me among them
        // (1 + 4 = 5).
        waitUntil(() -> list.getChildCount() == 5);
        // The champion banner names the user with the most steps.
        assertEquals(first.name + " 夺得今日冠军", text(ranking.getWindow().getDecorView(), R.id.tv_number_one));
        // Row 0 is me's summary showing rank 3. The ranked rows follow in step order, with me
        // again in its own place.
        assertEquals("[我 第3名, " + first.name + ", " + second.name + ", " + me.name + ", " + last.name + "]", names(list).toString());
        assertEquals("8000步", text(list.getChildAt(1), R.id.tvStepCount));
        // The last row is the 1000-step user, ranked 4.
        assertEquals("4", text(list.getChildAt(4), R.id.rankingText));

        // Liking row 1 sends first's id as UserId and shows its like count as 1.
        tap(list.getChildAt(1).findViewById(R.id.likeLayout));
        waitUntil(() -> backend.last(APIURL.STEP_RANK_LIKE) != null);
        assertEquals("" + first.id, backend.last(APIURL.STEP_RANK_LIKE).param("UserId"));
        assertEquals("1", text(list.getChildAt(1), R.id.like_text));

        tap(list.getChildAt(1).findViewById(R.id.commentLayout));
        StepRankCommentActivity comments = follow(ranking, StepRankCommentActivity.class);
        waitUntil(() -> backend.last(APIURL.STEP_RANK_COMMENT_LIST) != null);
        // Send stays disabled while the comment box is empty.
        assertTrue(!comments.findViewById(R.id.btnSend).isEnabled());
        ((EditText) comments.findViewById(R.id.editText)).setText("冠军加油");
        tap(comments.findViewById(R.id.btnSend));
        waitUntil(() -> ShadowToast.showedToast("评论成功"));
        waitUntil(() -> find(comments.getWindow().getDecorView(), "冠军加油") != null);
        // The comment is posted to a room whose RoomId is the ranked user's id.
        assertEquals("" + first.id, backend.last(APIURL.STEP_RANK_COMMENT_POST).param("RoomId"));
        // Reading the ranking back over the API shows the like and the comment were stored:
        // first's row has Like 1, IsLike true for me, and Comment 1. The expected text also fixes
        // the field order and an empty UserIcon.
        String rows = as(me, APIURL.STEP_RANKING, "Index", "1", "Size", "60");
        assertTrue(rows, rows.contains("\"UserId\":" + first.id + ",\"UserName\":\"" + first.name + "\",\"UserIcon\":\"\",\"Step\":8000,\"Like\":1,\"IsLike\":true,\"Comment\":1"));
    }

    @Test
    public void anotherBatchOfRecommendedRunnersComesEachTime() throws Exception {
        me("13912345678");
        List<Backend.User> others = new ArrayList<>();
        // Creates seven other users with phones ending 1 to 7; the list order is the order the
        // batches are checked in.
        for (int i = 1; i <= 7; i++) others.add(backend.addUser("1390000000" + i, "secret1"));
        MainActivity main = openTab(R.id.tab_circle);
        tap(main.findViewById(R.id.my_follows));
        MyFollowsListActivity friends = follow(main, MyFollowsListActivity.class);
        tap(friends.findViewById(R.id.btn_to_add));
        FriendsConcernActivity add = follow(friends, FriendsConcernActivity.class);
        View page = add.getWindow().getDecorView();
        waitUntil(() -> find(page, others.get(0).name) != null);
        // The first batch stops before the sixth user.
        assertNull(find(page, others.get(5).name));

        tap(add, "换一批");
        // The second batch brings the sixth and seventh users and drops the first.
        waitUntil(() -> find(page, others.get(5).name) != null && find(page, others.get(6).name) != null);
        assertNull(find(page, others.get(0).name));
        tap(add, "换一批");
        // A third request brings the first user back, so the batches cycle through all seven.
        waitUntil(() -> find(page, others.get(0).name) != null);
    }
}
