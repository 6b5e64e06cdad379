/*
 * Before each test, makes RxJava IO work run at once on the calling thread, so async loads finish
 * inside the call that starts them; after each test, resets the hooks. start builds an activity
 * with the forum id extra and then drains the main looper, so posted work has run by the time it
 * returns. idle is also called by tests after clicks for the same reason.
 */
package screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tapatalk.base.forum.ForumStatus;
import com.tapatalk.base.model.TapatalkForum;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.ForumRepository;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Puts a forum and its status into ForumRepository, as a caller does, and starts its screens. */
@RunWith(RobolectricTestRunner.class)
public abstract class ForumTestCase {
    public TapatalkForum forum;
    public ForumStatus status;

    @Before
    public void putForum() {
        // Without this, IO work would run on a background thread, and results could arrive after
        // the asserts.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // These stores are static, so clearing them keeps one test's forums, members and statuses
        // out of the next.
        ForumRepository.forums.clear();
        ForumRepository.members.clear();
        ForumRepository.ForumStatusSource.statuses.clear();
        forum = new TapatalkForum();
        forum.id = 7;
        forum.name = "Garden Club";
        forum.userName = "ann";
        ForumRepository.putForum(forum);
        status = new ForumStatus(forum);
        ForumRepository.ForumStatusSource.putStatus(status);
    }

    @After
    public void resetHooks() {
        RxJavaHooks.reset();
    }

    public <T extends Activity> T start(Class<T> type, int forumId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("tapatalk_forum_id", forumId);
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
