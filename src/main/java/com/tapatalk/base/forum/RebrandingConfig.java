/*
 * Serialized along with the status, so at run time the list object itself must also be
 * serializable.
 */
package com.tapatalk.base.forum;

import com.tapatalk.base.config.RebrandingTab;

import java.io.Serializable;
import java.util.List;

/**
 * The forum's own side-menu tabs, in their order.
 */
public class RebrandingConfig implements Serializable {
    public List<RebrandingTab> tabList;

    public List<RebrandingTab> getTabList() {
        return tabList;
    }
}
