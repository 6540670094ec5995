/*
 * Maps a summary payload onto nested beans: the inherited code and message, then a list object
 * holding three sections, baby, recipe and garden. Each section is a SectionBean with the newest
 * article's author, title, text and files, plus an update count.
 */
package cn.valdetix.android.app.bean;

import java.util.List;

//{"ret":0,"list":{"baby":{"update_count":"0","username":"","content":"","files":[]},"recipe":{...},"garden":{...}}}
public class SyDataBean extends ResultBaseBean {
    /**
     * Despite its name, list is a single object keyed by section, not an array, matching the
     * "list" object in the sample payload above.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private SectionBean baby;
        private SectionBean recipe;
        private SectionBean garden;

        public SectionBean getBaby() {
            return baby;
        }

        public void setBaby(SectionBean baby) {
            this.baby = baby;
        }

        public SectionBean getRecipe() {
            return recipe;
        }

        public void setRecipe(SectionBean recipe) {
            this.recipe = recipe;
        }

        public SectionBean getGarden() {
            return garden;
        }

        public void setGarden(SectionBean garden) {
            this.garden = garden;
        }
    }

    /**
     * The newest article of a section and how many are new.
     */
    public static class SectionBean {
        /**
         * The update count arrives as a string ("0" in the sample). Code that needs a number must
         * parse it and handle null or non-numeric text.
         */
        private String update_count;
        private String username;
        private String title;
        private String content;
        /**
         * Files reuse the entry type of BjqOrYnqBean instead of a type of their own. A change to
         * that type therefore changes how this payload maps too.
         */
        private List<BjqOrYnqBean.ListBean.FilesBean> files;

        public String getUpdate_count() {
            return update_count;
        }

        public void setUpdate_count(String update_count) {
            this.update_count = update_count;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<BjqOrYnqBean.ListBean.FilesBean> getFiles() {
            return files;
        }

        public void setFiles(List<BjqOrYnqBean.ListBean.FilesBean> files) {
            this.files = files;
        }
    }
}
