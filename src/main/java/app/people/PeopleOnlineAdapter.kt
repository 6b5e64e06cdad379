/*
 * Binds a RecyclerView list that mixes section titles with user rows, drawing each user's avatar,
 * name, award counters, badges and forum name. Items are ListItem objects: viewType picks the
 * holder (0 for a title, 1 for a user), and data holds either the title value or a UserBean. Other
 * view types fall through to BaseListAdapter. Taps on a user row, its avatar or its follow button
 * become UserActionListener calls, resolved by the holder's position at tap time. listType and
 * showForumName are read only during binding, so changing them takes effect at the next redraw;
 * addUsers appends user rows and refreshes the whole list.
 */
package app.people

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import activity.BaseActivity

import adapter.BaseListAdapter

import com.syledor.tapatalkpro.directory.follow.FollowListType
import com.tapatalk.base.forum.ForumStatus
import com.tapatalk.base.model.UserBean
import com.tapatalk.base.view.FollowButton
import com.tapatalk.iap.R
import com.tapatalk.postlib.view.TtfTypeTextView

import image.AvatarLoader
import image.ImageLoader

import model.ListItem

import text.StringUtils

import theme.ColorUtils

import util.BadgeHelper
import util.CollectionUtils

class PeopleOnlineAdapter(context: BaseActivity, status: ForumStatus?) :
    BaseListAdapter(context, status) {
    /**
     * Receives row, avatar and follow taps. While it is null, every click handler below returns
     * without doing anything.
     */
    @JvmField
    var listener: UserActionListener? = null
    /**
     * When set to FORUM_PROFILE_FOLLOWERS or FORUM_PROFILE_FOLLOWING, user rows that have an id
     * load the forum avatar instead of the Tapatalk one and skip the Tapatalk-username rule in
     * onBindViewHolder.
     */
    @JvmField
    var listType: FollowListType? = null
    /**
     * When true, a forum name is shown only for users whose fid and fuid are both above 0. When
     * false, the item's subType and whether the name is empty decide.
     */
    @JvmField
    var showForumName = false

    /**
     * Builds the adapter without a ForumStatus by passing null to the primary constructor.
     */
    constructor(context: BaseActivity) : this(context, null as ForumStatus?)

    /**
     * Callbacks for user rows. Each one gets the UserBean of the row that was tapped, looked up
     * when the tap happens.
     */
    interface UserActionListener {
        fun onRowClick(userBean: UserBean?, view: View?, position: Int)
        fun onUserClick(userBean: UserBean?)
        fun onFollowClick(userBean: UserBean?, isFollowing: Boolean)
    }

    /**
     * Looks up the user row's views once and installs the click handlers when the holder is
     * created. Because each handler fetches its item by the current adapter position, a recycled
     * holder reports the user it shows now, not the one it was first bound to.
     */
    inner class UserViewHolder(view: View) : ViewHolder(view) {
        val layoutView: View = view
        val avatarView: ImageView = view.findViewById(com.tapatalk.thorforumscomforums.R.id.person_item_avatar)
        val diamondCount: TextView = view.findViewById(com.syledor.tapatalkpro.activity.R.id.diamond_award_count)
        val diamondIcon: View = view.findViewById(com.syledor.tapatalkpro.activity.R.id.diamond_award_icon)
        val followButton: FollowButton = view.findViewById(com.tapatalk.thorforumscomforums.R.id.person_item_follow)
        val forumNameView: TextView = view.findViewById(com.tapatalk.thorforumscomforums.R.id.person_item_forum_name)
        val goldPointCount: TextView = view.findViewById(com.syledor.tapatalkpro.activity.R.id.gold_point_count)
        val goldPointIcon: View = view.findViewById(com.syledor.tapatalkpro.activity.R.id.gold_point_icon)
        val goldenCount: TextView = view.findViewById(com.syledor.tapatalkpro.activity.R.id.golden_award_count)
        val goldenIcon: View = view.findViewById(com.syledor.tapatalkpro.activity.R.id.golden_award_icon)
        val silverCount: TextView = view.findViewById(com.syledor.tapatalkpro.activity.R.id.silver_award_count)
        val silverIcon: View = view.findViewById(com.syledor.tapatalkpro.activity.R.id.silver_award_icon)
        val tapaUserImage: ImageView = view.findViewById(com.tapatalk.thorforumscomforums.R.id.person_item_tapauser_img)
        val usernameView: TextView = view.findViewById(com.tapatalk.thorforumscomforums.R.id.person_item_username)
        val vipImage: ImageView = view.findViewById(com.tapatalk.thorforumscomforums.R.id.person_item_vip_img)
        val vipLhView: View = view.findViewById(com.tapatalk.postlib.R.id.vip_lh)
        val vipPlusView: View = view.findViewById(com.tapatalk.postlib.R.id.vip_plus)

        init {
            view.setOnClickListener { clickedView: View? ->
                val adapterPosition = this.getAdapterPosition()
                // NO_POSITION is returned while the holder is detached or its position is pending.
                // Without this check, getItem would get an invalid index.
                if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                    val item = getItem(adapterPosition) as ListItem?
                    val userBean = item!!.data as UserBean?
                    if (userBean != null) {
                        // A fuid of -1 makes the row ignore row taps. The avatar and follow
                        // handlers below do not check for it.
                        if (userBean!!.getFuid() == -1) {
                            return@setOnClickListener
                        }
                        listener?.onRowClick(userBean, clickedView, adapterPosition)
                    }
                }
            }
            avatarView.setOnClickListener {
                val adapterPosition = this.getAdapterPosition()
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val userActionListener = listener
                    if (userActionListener != null) {
                        val item = getItem(adapterPosition) as ListItem?
                        val userBean = item!!.data as UserBean?
                        if (userBean != null) {
                            userActionListener.onUserClick(userBean)
                        }
                    }
                }
            }
            followButton.setOnClickListener {
                val adapterPosition = this.getAdapterPosition()
                if (adapterPosition != RecyclerView.NO_POSITION && listener != null) {
                    val item = getItem(adapterPosition) as ListItem?
                    val userBean = item!!.data as UserBean?
                    if (userBean != null) {
                        // The listener receives the state from before the tap, and only then is
                        // the local flag flipped. For example, tapping a followed user sends
                        // isFollowing true, and the bean is then stored as not following. The
                        // whole list is redrawn, not just this row.
                        listener!!.onFollowClick(userBean, userBean!!.isFollowing())
                        userBean!!.setIsFollowing(!userBean!!.isFollowing())
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Holds a section header, which is a top divider plus the title text.
     */
    inner class TitleViewHolder(view: View) : ViewHolder(view) {
        val layoutView: View = view
        val divider: View = view.findViewById<View>(com.syledor.tapatalkpro.activity.R.id.v_top_divider)
        val titleView: TtfTypeTextView = view.findViewById<TtfTypeTextView>(com.syledor.tapatalkpro.activity.R.id.title_name)
    }

    /**
     * Items that are ListItem report their own viewType: 0 and 1 are handled by this adapter.
     * Anything else defers to BaseListAdapter.
     */
    override fun getItemViewType(i: Int): Int {
        val item: Any? = this.getItem(i)
        return if (item is ListItem) item.viewType else super.getItemViewType(i)
    }

    /**
     * Layouts are inflated with attachToRoot false because RecyclerView attaches the view itself.
     * Any type other than 0 or 1 is created by BaseListAdapter.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        if (i == 0) {
            return TitleViewHolder(inflater.inflate(com.syledor.tapatalkpro.activity.R.layout.people_online_title, viewGroup,false))
        }
        if (1 == i) {
            return UserViewHolder(inflater.inflate(com.syledor.tapatalkpro.activity.R.layout.layout_person_item, viewGroup,false))
        }
        return super.onCreateViewHolder(viewGroup,i)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        if (viewHolder is UserViewHolder) {
            val userViewHolder = viewHolder
            val item = this.getItems().get(i) as ListItem
            val userBean = item.data as UserBean
            // Chooses the light or dark default avatar for the current theme. It serves both as
            // the fallback passed to the loaders and as the image shown when a forum-only row has
            // no avatar URL.
            val defaultAvatar = ColorUtils.pickByTheme(context, R.drawable.default_avatar, R.drawable.default_avatar_dark)
            // A row with both fuid and auid at 0 takes the forum-only branch. There the name falls
            // back to the guest label, and the avatar is loaded only when a forum avatar URL
            // exists; otherwise the default avatar is shown.
            if (userBean!!.getFuid() != 0 || userBean!!.getAuid() != 0) {
                // Forum profile follower and following lists are keyed by forum ids, so their
                // avatars come from the forum through fid and the fuid as a string. All other
                // lists load the Tapatalk avatar URL.
                val isForumProfileList =
                    listType == FollowListType.FORUM_PROFILE_FOLLOWERS || listType == FollowListType.FORUM_PROFILE_FOLLOWING
                if (isForumProfileList) {
                    AvatarLoader.loadForumAvatar(
                        userBean!!.getFid(),
                        userBean!!.getFuid().toString(),
                        userBean!!.getForumAvatarUrl(),
                        userViewHolder.avatarView,
                        defaultAvatar
                    )
                } else {
                    ImageLoader.loadImage(
                        userBean!!.getTapaAvatarUrl(),
                        userViewHolder.avatarView,
                        defaultAvatar
                    )
                }
                // The Tapatalk username wins only when all of these hold: the list is not a forum
                // profile list, fid is 0, the user is a Tapatalk user, and the Tapatalk username
                // is non-empty. Otherwise the forum display name or user name is used, and the
                // guest label only if that is empty.
                if (!isForumProfileList && userBean!!.getFid() == 0 && userBean!!.isTapaUser() && !StringUtils.isEmpty(
                        userBean!!.getTapaUsername()
                    )
                ) {
                    userViewHolder.usernameView.setText(userBean!!.getTapaUsername())
                } else if (!StringUtils.isEmpty(userBean!!.getForumUserDisplayNameOrUserName())) {
                    userViewHolder.usernameView.setText(userBean!!.getForumUserDisplayNameOrUserName())
                } else {
                    userViewHolder.usernameView.setText(
                        context.getString(R.string.fav_guest_label)
                    )
                }
            } else {
                if (StringUtils.isEmpty(userBean!!.getForumUserDisplayNameOrUserName())) {
                    userViewHolder.usernameView.setText(
                        context.getString(R.string.fav_guest_label)
                    )
                } else {
                    userViewHolder.usernameView.setText(userBean!!.getForumUserDisplayNameOrUserName())
                }
                if (StringUtils.notEmpty(userBean!!.getForumAvatarUrl())) {
                    AvatarLoader.loadForumAvatar(
                        userBean!!.getFid(),
                        userBean!!.getFuid().toString(),
                        userBean!!.getForumAvatarUrl(),
                        userViewHolder.avatarView,
                        defaultAvatar
                    )
                } else {
                    userViewHolder.avatarView.setImageResource(defaultAvatar)
                }
            }
            // Each award counter is shown only when its count is above zero. Both branches set
            // visibility, so a recycled row never keeps the counters of the user it showed before.
            if (userBean!!.getSilverAwardGiftCount() > 0) {
                userViewHolder.silverIcon.setVisibility(View.VISIBLE)
                userViewHolder.silverCount.setVisibility(View.VISIBLE)
                userViewHolder.silverCount.setText(
                    userBean!!.getSilverAwardGiftCount().toString() + ""
                )
            } else {
                userViewHolder.silverIcon.setVisibility(View.GONE)
                userViewHolder.silverCount.setVisibility(View.GONE)
            }
            if (userBean!!.getGoldenAwardGiftCount() > 0) {
                userViewHolder.goldenIcon.setVisibility(View.VISIBLE)
                userViewHolder.goldenCount.setVisibility(View.VISIBLE)
                userViewHolder.goldenCount.setText(
                    userBean!!.getGoldenAwardGiftCount().toString() + ""
                )
            } else {
                userViewHolder.goldenIcon.setVisibility(View.GONE)
                userViewHolder.goldenCount.setVisibility(View.GONE)
            }
            if (userBean!!.getDiamondAwardGiftCount() > 0) {
                userViewHolder.diamondIcon.setVisibility(View.VISIBLE)
                userViewHolder.diamondCount.setVisibility(View.VISIBLE)
                userViewHolder.diamondCount.setText(
                    userBean!!.getDiamondAwardGiftCount().toString() + ""
                )
            } else {
                userViewHolder.diamondIcon.setVisibility(View.GONE)
                userViewHolder.diamondCount.setVisibility(View.GONE)
            }
            // The gold point counter follows the same show-or-hide pattern, but tests against 0.0f
            // instead of an integer zero.
            if (userBean!!.getGotAirdropGoldPointCount() > 0.0f) {
                userViewHolder.goldPointIcon.setVisibility(View.VISIBLE)
                userViewHolder.goldPointCount.setVisibility(View.VISIBLE)
                userViewHolder.goldPointCount.setText(
                    userBean!!.getGotAirdropGoldPointCount().toString() + ""
                )
            } else {
                userViewHolder.goldPointIcon.setVisibility(View.GONE)
                userViewHolder.goldPointCount.setVisibility(View.GONE)
            }
            BadgeHelper.showBadges(userBean, userViewHolder.tapaUserImage, userViewHolder.vipLhView, userViewHolder.vipImage, userViewHolder.vipPlusView)
            // The follow button is hidden on every bind, whatever the listType or follow state.
            userViewHolder.followButton.setVisibility(View.GONE)
            // The forum name is hidden for items added through addUsers, for users without a forum name,
            // and, when showForumName is set, for users that are not real forum members
            val noForumName = StringUtils.isEmpty(userBean!!.getForumName())
            val hideForumName: Boolean
            if (this.showForumName) {
                // For example, fid 12 with fuid 0 hides the name, while fid 12 with fuid 7 shows
                // it even if the name is empty.
                if (userBean!!.getFid() > 0 && userBean!!.getFuid() > 0) {
                    hideForumName = false
                } else {
                    hideForumName = true
                }
            } else {
                // subType 1 is the value addUsers assigns to every row it appends.
                if (item.subType == 1) {
                    hideForumName = true
                } else {
                    hideForumName = noForumName
                }
            }
            // Visibility is set on both paths so that a recycled holder does not keep the previous
            // row's forum name.
            val textView = userViewHolder.forumNameView
            if (hideForumName) {
                textView.setVisibility(View.GONE)
            } else {
                textView.setVisibility(View.VISIBLE)
                textView.setText(userBean!!.getForumName())
            }
        } else if (viewHolder is TitleViewHolder) {
            // Only a title at position 0 shows its divider. A title holder reused further down has
            // the divider hidden again.
            if (i == 0) {
                viewHolder.divider.setVisibility(View.VISIBLE)
            } else {
                viewHolder.divider.setVisibility(View.GONE)
            }
            // The title text is the item's data converted with toString, so data can be any
            // non-null object.
            viewHolder.titleView.setText((this.getItems().get(i) as ListItem).data.toString())
        }
    }

    fun addUsers(list: MutableList<UserBean?>?) {
        // When CollectionUtils.isEmpty(list) is true, nothing is added and no refresh happens.
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        // Each user becomes a user row (viewType 1) with subType 1 and is appended after the
        // existing items, in list order.
        for (i in list!!.indices) {
            val item = ListItem()
            item.viewType = 1
            item.data = list!!.get(i)
            item.subType = 1
            this.getItems().add(item)
        }
        // A single full refresh runs after the loop instead of one per added user.
        notifyDataSetChanged()
    }
}
