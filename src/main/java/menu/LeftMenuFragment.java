/*
 * Sliding side menu for one forum. onCreateView inflates the layout and binds the header and list
 * views. onActivityCreated depends on those fields: it reads the ForumStatus from the arguments,
 * builds the tab list, fills the header with avatar, user name and forum name, and may show an
 * account-status tip. The tab list is ordered by login state and by the tabs named in the forum's
 * rebranding config, and TabMenuAdapter renders it with the first entry highlighted. Later,
 * onEvent reloads the avatar when an avatar-update event names this same forum.
 */
package menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.TabItem;
import com.syledor.tapatalkpro.view.TapatalkTipView;
import com.tapatalk.base.config.RebrandingTab;
import com.tapatalk.base.forum.ForumStatus;
import com.tapatalk.base.forum.RebrandingConfig;
import com.tapatalk.base.view.TKAvatarImageView;
import com.tapatalk.iap.R;

import java.util.ArrayList;
import java.util.TreeSet;

import base.BaseFragment;

import image.AvatarLoader;
import text.StringUtils;
import theme.ColorUtils;
import util.CollectionUtils;
import util.ErrorLogger;
import util.EventMessage;
import util.ThemeHelper;

public class LeftMenuFragment extends BaseFragment {
    public SlidingMenuActivity activity;
    public ForumStatus forumStatus;
    public ListView menuList;
    public TKAvatarImageView avatar;
    public TextView forumNameView;
    public TextView userNameView;
    public RelativeLayout userContainer;
    public TabMenuAdapter adapter;
    public TapatalkTipView statusTip;
    public View rootView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (SlidingMenuActivity) getActivity();
        // The arguments must carry a ForumStatus under this key, because the next line
        // dereferences it at once.
        forumStatus = (ForumStatus) getArguments().getSerializable("tag_javabean_forumstatus");

        RebrandingConfig config = forumStatus.getRebrandingConfig();
        RebrandingTab loginTab = null;
        RebrandingTab accountTab = null;
        RebrandingTab settingsTab = null;
        // Stays null when the forum has no rebranding config. TabMenuAdapter then reports zero
        // items, so the menu list is empty.
        ArrayList<TabItem> tabList = null;
        if(config != null) {
            // The set is case-insensitive, so names such as "web" or "Sub-Forum" still match. Only
            // these three kinds of tab become plain link entries.
            TreeSet<String> set = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            set.add("PEOPLE");
            set.add("WEB");
            set.add("SUB-FORUM");
            ArrayList<TabItem> links = new ArrayList<>();
            // Tabs named LOGIN, ACCOUNT or SETTINGS are kept aside to customise the fixed entries
            // below, and any other name is ignored. If one of those names repeats, the later tab
            // wins. Link tabs are each added, in config order.
            if (!CollectionUtils.isEmpty(config.getTabList())) {
                for (RebrandingTab rebrandingTab : config.getTabList()) {
                    if (set.contains(rebrandingTab.getName())) {
                        TabItem item = TabItem.getTabItem(activity, rebrandingTab.getMenuId(), rebrandingTab);
                        links.add(item);
                    } else if ("LOGIN".equalsIgnoreCase(rebrandingTab.getName()))
                        loginTab = rebrandingTab;
                    else if ("ACCOUNT".equalsIgnoreCase(rebrandingTab.getName()))
                        accountTab = rebrandingTab;
                    else if ("SETTINGS".equalsIgnoreCase(rebrandingTab.getName())) {
                        settingsTab = rebrandingTab;
                    }
                }
            }

            boolean isLogin = forumStatus != null && forumStatus.isLogin();
            tabList = new ArrayList<>();
            // The order is fixed: 2002 first, then 1027 and 1026 for guests, then the link tabs,
            // then 1028 for logged-in users, then 1029, then 1032 for logged-in users. For
            // example, a guest whose config has WEB, LOGIN and SETTINGS tabs gets 2002, 1027 with
            // the LOGIN tab, 1026 with a null tab, the WEB link, and 1029 with the SETTINGS tab.
            // Entry 2002 is always at position 0, which TabMenuAdapter draws as selected.
            tabList.add(TabItem.getTabItem(activity, 2002));

            if(!isLogin) {
                tabList.add(TabItem.getTabItem(activity, 1027, loginTab));
                tabList.add(TabItem.getTabItem(activity, 1026, accountTab));
            }
            tabList.addAll(links);
            if(isLogin) {
                tabList.add(TabItem.getTabItem(activity, 1028));
            }

            tabList.add(TabItem.getTabItem(activity, 1029, settingsTab));
            if(isLogin) {
                tabList.add(TabItem.getTabItem(activity, 1032));
            }

        }
        adapter = new TabMenuAdapter(activity, tabList);
        rootView.setBackgroundResource(ColorUtils.byTheme(activity, R.color.all_white, R.color.background_black_2c2e30));
        userContainer.setBackgroundColor(ColorUtils.byTheme(activity, ThemeHelper.getThemeColor(activity),
                activity.getResources().getColor(com.syledor.tapatalkpro.activity.R.color.background_black_4f5255)));
        // Loads the stored avatar URL into the header. The last argument is the fallback image,
        // one of two default-profile drawables picked through ColorUtils.byTheme.
        AvatarLoader.loadAvatar(
            forumStatus.getId(),
            forumStatus.getUserId(),
            forumStatus.getAvatarUrl(),
            avatar,
            ColorUtils.byTheme(activity, com.syledor.tapatalkpro.activity.R.drawable.default_profile_avatar,
                    com.syledor.tapatalkpro.activity.R.drawable.default_profile_avatar_dark)
        );


        String username = forumStatus.tapatalkForum.getDisplayNameOrUsername();
        // Guests, and logged-in users with no display name or user name, see the guest label
        // instead.
        userNameView.setText(!forumStatus.isLogin() || StringUtils.isEmpty(username)
                ? activity.getString(R.string.fav_guest_label) : username);
        userNameView.setTextColor(ThemeHelper.getTextColor(activity));
        forumNameView.setTextColor(ThemeHelper.getTextColor(activity));
        forumNameView.setText(forumStatus.tapatalkForum.getName());
        menuList.setAdapter(adapter);

        // The tip is hidden for guests. For logged-in users it is shown only for the banned,
        // unapproved, inactive and validating user types, each with its own message and no button.
        // Any other user type leaves the tip's visibility as the layout set it.
        if (!forumStatus.isLogin()) {
            statusTip.setVisibility(View.GONE);
        } else {
            if ("banned".equalsIgnoreCase(forumStatus.getUserType())) {
                statusTip.setMessageText(activity.getString(R.string.forum_account_status_banned));
                statusTip.button.setVisibility(View.GONE);
                statusTip.setVisibility(View.VISIBLE);
                statusTip.setIcon(ColorUtils.byTheme(activity, com.syledor.tapatalkpro.activity.R.drawable.tip_icon,
                        com.syledor.tapatalkpro.activity.R.drawable.tip_icon_dark));
            } else if ("unapproved".equalsIgnoreCase(forumStatus.getUserType())) {
                statusTip.setMessageText(activity.getString(R.string.pending_moderator));
                statusTip.button.setVisibility(View.GONE);
                statusTip.setVisibility(View.VISIBLE);
                statusTip.setIcon(ColorUtils.byTheme(activity, com.syledor.tapatalkpro.activity.R.drawable.tip_icon,
                        com.syledor.tapatalkpro.activity.R.drawable.tip_icon_dark));
            } else if ("inactive".equalsIgnoreCase(forumStatus.getUserType())) {
                statusTip.setMessageText(activity.getString(R.string.waiting_email));
                statusTip.button.setVisibility(View.GONE);
                statusTip.setVisibility(View.VISIBLE);
                statusTip.setIcon(ColorUtils.byTheme(activity, com.syledor.tapatalkpro.activity.R.drawable.tip_icon,
                        com.syledor.tapatalkpro.activity.R.drawable.tip_icon_dark));
            } else if("validating".equalsIgnoreCase(forumStatus.getUserType())) {
                statusTip.setMessageText(activity.getString(R.string.forum_account_status_validating));
                statusTip.button.setVisibility(View.GONE);
                statusTip.setVisibility(View.VISIBLE);
                statusTip.setIcon(ColorUtils.byTheme(activity, com.syledor.tapatalkpro.activity.R.drawable.tip_icon,
                        com.syledor.tapatalkpro.activity.R.drawable.tip_icon_dark));
            }
        }

        // Listeners are attached last, after the adapter and header are filled. The item and
        // avatar listeners hold this fragment.
        menuList.setOnItemClickListener(new MenuItemClickListener(this));

        rootView.setOnClickListener(new HeaderClickListener());

        avatar.setOnClickListener(new AvatarClickListener(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onActivityCreated dereferences every field bound here, so the layout has to contain all
        // of these ids.
        rootView = inflater.inflate(com.syledor.tapatalkpro.activity.R.layout.ics_leftmenu, container, false);
        menuList = (ListView) rootView.findViewById(com.syledor.tapatalkpro.activity.R.id.menu_list);
        avatar = (TKAvatarImageView) rootView.findViewById(com.syledor.tapatalkpro.activity.R.id.usericon);
        userNameView = (TextView) rootView.findViewById(com.syledor.tapatalkpro.activity.R.id.username);
        forumNameView = (TextView) rootView.findViewById(R.id.forum_name);
        userContainer = (RelativeLayout)rootView.findViewById(com.syledor.tapatalkpro.activity.R.id.sliding_menu_user);
        statusTip = (TapatalkTipView) rootView.findViewById(com.syledor.tapatalkpro.activity.R.id.drawer_account_status);
        return rootView;
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        super.onEvent(eventMessage);
        try {
            // Only the avatar-update event is handled. The event carries the forum id as a string,
            // so this forum's id is compared through String.valueOf: id 42 matches only "42".
            if ("update_forum_avatar".equals(eventMessage.getEventName())) {
                String tapatalkForumId = (String) eventMessage.getParams().get("tapatalk_forumid");
                String newAvatarUrl = (String) eventMessage.getParams().get("forum_profile_avatar");
                if (!String.valueOf(forumStatus.getId()).equals(tapatalkForumId)) {
                    return;
                }
                // The new URL is stored in the shared ForumStatus first, so getAvatarUrl below and
                // any later reader see the updated value.
                forumStatus.setAvatarUrl(newAvatarUrl);
                AvatarLoader.loadAvatar(
                    forumStatus.getId(),
                    forumStatus.getUserId(),
                    forumStatus.getAvatarUrl(),
                    avatar,
                    ColorUtils.byTheme(activity, com.syledor.tapatalkpro.activity.R.drawable.default_profile_avatar,
                            com.syledor.tapatalkpro.activity.R.drawable.default_profile_avatar_dark)
                );
            }
        } catch (Exception e) {
            // Any failure is logged and ignored, such as a parameter of the wrong type or an event
            // arriving before onActivityCreated has set forumStatus.
            ErrorLogger.log(e);
        }

    }

}
