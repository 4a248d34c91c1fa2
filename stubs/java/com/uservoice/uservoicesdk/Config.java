// Stand-in for UserVoice's Config: the feedback settings that SplashScreen gives UserVoice.init.
package com.uservoice.uservoicesdk;

import java.util.Map;

public class Config {
    private final String site;
    /**
     * This starts at 0 here, while UserVoice's own Config starts the forum id at -1, meaning no
     * forum chosen.
     */
    private int forumId;
    private boolean showForum = true;
    private boolean showContactUs = true;
    private boolean showPostIdea = true;
    private boolean showKnowledgeBase = true;
    private Map<String, String> customFields;

    public Config(String site) {
        this.site = site;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public void setShowForum(boolean showForum) {
        this.showForum = showForum;
    }

    public void setShowContactUs(boolean showContactUs) {
        this.showContactUs = showContactUs;
    }

    public void setShowPostIdea(boolean showPostIdea) {
        this.showPostIdea = showPostIdea;
    }

    public void setShowKnowledgeBase(boolean showKnowledgeBase) {
        this.showKnowledgeBase = showKnowledgeBase;
    }

    public void setCustomFields(Map<String, String> customFields) {
        this.customFields = customFields;
    }
}
