/*
 * Request body whose five string fields are all supplied together in the constructor: a service
 * name, a kindergarten id, and three update-time values for baby, recipe and garden data. Each
 * field also has its own getter and setter, so any of them, the service included, can be replaced
 * after construction.
 */
package cn.valdetix.android.app.bean.post;

public class SyDataPostBean {
    private String service;
    private String kindergarden_id;
    private String baby_updatetime;
    private String recipe_updatetime;
    private String garden_updatetime;

    /**
     * All five parameters are Strings, so the argument order is the only thing that ties each
     * value to its field. Passing recipe_updatetime before baby_updatetime, for example, compiles
     * without error and silently swaps the two values.
     */
    public SyDataPostBean(String service, String kindergarden_id, String baby_updatetime, String recipe_updatetime, String garden_updatetime) {
        this.service = service;
        this.kindergarden_id = kindergarden_id;
        this.baby_updatetime = baby_updatetime;
        this.recipe_updatetime = recipe_updatetime;
        this.garden_updatetime = garden_updatetime;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getKindergarden_id() {
        return kindergarden_id;
    }

    public void setKindergarden_id(String kindergarden_id) {
        this.kindergarden_id = kindergarden_id;
    }

    public String getBaby_updatetime() {
        return baby_updatetime;
    }

    public void setBaby_updatetime(String baby_updatetime) {
        this.baby_updatetime = baby_updatetime;
    }

    public String getRecipe_updatetime() {
        return recipe_updatetime;
    }

    public void setRecipe_updatetime(String recipe_updatetime) {
        this.recipe_updatetime = recipe_updatetime;
    }

    public String getGarden_updatetime() {
        return garden_updatetime;
    }

    public void setGarden_updatetime(String garden_updatetime) {
        this.garden_updatetime = garden_updatetime;
    }
}
