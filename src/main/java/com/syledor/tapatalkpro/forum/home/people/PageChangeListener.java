package com.syledor.tapatalkpro.forum.home.people;

import androidx.viewpager.widget.ViewPager;

/**
 * The members pager's page listener: the pages need nothing on a change.
 */
public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
}
