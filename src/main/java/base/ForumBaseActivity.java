/*
 * Base for the screens of one forum. onCreate reads the forum id before subclass code runs, and
 * getForumObservable looks the forum up and caches it in tapatalkForum. bindToLifecycle cuts off
 * any chain once onDestroy fires the destroyed subject. forumStatus is left for other code to
 * fill.
 */
package base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.tapatalk.base.forum.ForumStatus;
import com.tapatalk.base.model.TapatalkForum;

import activity.BaseActivity;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * A screen of one forum, whose id comes in the "tapatalk_forum_id" extra.
 */
public class ForumBaseActivity extends BaseActivity {
    public int forumId;
    public ForumStatus forumStatus;
    public TapatalkForum tapatalkForum;
    public Context activityContext = this;
    private final PublishSubject<Void> destroyed = PublishSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves the id 0, for which getForum returns null unless a forum with id
        // 0 was stored.
        forumId = getIntent().getIntExtra("tapatalk_forum_id", 0);
    }

    /**
     * Emits the forum kept in ForumRepository, null for an unknown id, and keeps it in tapatalkForum.
     */
    public Observable<TapatalkForum> getForumObservable(int forumId) {
        return Observable.fromCallable(() -> tapatalkForum = ForumRepository.getForum(forumId));
    }

    public void setToolbar(View toolbar) {
        setSupportActionBar((Toolbar) toolbar);
    }

    /**
     * Ends the subscription when this activity is destroyed.
     */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return observable -> observable.takeUntil(destroyed);
    }

    @Override
    protected void onDestroy() {
        // Fires before super.onDestroy, so chains end while the activity is still intact. Only
        // subscriptions made earlier see it, because a PublishSubject does not replay.
        destroyed.onNext(null);
        super.onDestroy();
    }
}
