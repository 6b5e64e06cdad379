/*
 * Static in-memory maps shared by every screen: forums and statuses keyed by forum id, and member
 * lists keyed by a string built from the forum id and the list type. Screens read them through
 * getForum, getMembers and loadForumStatus. Nothing here fetches data, so a lookup only finds what
 * an earlier put stored.
 */
package base;

import com.tapatalk.base.forum.ForumStatus;
import com.tapatalk.base.model.TapatalkForum;
import com.tapatalk.base.model.UserBean;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Keeps in memory what the forum's server would send: the forums by id, their statuses and their
 * member lists by list type (0 all, 1 pending, 2 recently joined). Callers put it here.
 */
public final class ForumRepository {
    public static final Map<Integer, TapatalkForum> forums = new HashMap<>();
    public static final Map<String, List<UserBean>> members = new HashMap<>();

    public static void putForum(TapatalkForum forum) {
        forums.put(forum.getId(), forum);
    }

    public static TapatalkForum getForum(int forumId) {
        return forums.get(forumId);
    }

    public static void putMembers(int forumId, int type, List<UserBean> list) {
        // The key joins both numbers with a slash, e.g. forum 12 and type 1 give "12/1", so lists
        // of different types never collide.
        members.put(forumId + "/" + type, list);
    }

    public static List<UserBean> getMembers(int forumId, int type) {
        List<UserBean> list = members.get(forumId + "/" + type);
        // An unknown key yields an immutable empty list rather than null; a known key returns the
        // stored list itself.
        return list == null ? Collections.emptyList() : list;
    }

    public static final class ForumStatusSource {
        public static final Map<Integer, ForumStatus> statuses = new HashMap<>();

        public static void putStatus(ForumStatus status) {
            statuses.put(status.getId(), status);
        }

        public static final class ForumStatusLoader {
            /**
             * Gives the status kept for the forum, or a new guest status for it, and null for no
             * forum. The status is set on the activity before it is emitted.
             */
            public static Observable<ForumStatus> loadForumStatus(ForumBaseActivity activity, TapatalkForum forum) {
                ForumStatus status = null;
                if (forum != null) {
                    status = statuses.get(forum.getId());
                    if (status == null) {
                        // A missing status is built fresh on each call and is never put into
                        // statuses.
                        status = new ForumStatus(forum);
                    }
                }
                // Set at call time, before anyone subscribes to the returned Observable; it is
                // null when there is no forum.
                activity.forumStatus = status;
                return Observable.just(status);
            }
        }
    }
}
