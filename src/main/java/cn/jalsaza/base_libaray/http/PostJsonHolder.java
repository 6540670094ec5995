package cn.jalsaza.base_libaray.http;

import android.app.Activity;
import android.app.Dialog;

import cn.jalsaza.base_libaray.interfaces.ErrorCallBack;
import cn.jalsaza.base_libaray.interfaces.ShowData;
import cn.jalsaza.base_libaray.widget.ProgressDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * One POST request: url, host activity, loading dialog, callbacks and the post bean whose fields
 * become the form parameters.
 */
public class PostJsonHolder<T> {
  private String url;
  private Activity activity;
  private Dialog dialog;
  private ShowData<T> showData;
  private ErrorCallBack errorCallBack;
  private Object object;

  public PostJsonHolder<T> setMethod(String url) {
    this.url = url;
    return this;
  }

  public PostJsonHolder<T> setActivity(Activity activity) {
    this.activity = activity;
    return this;
  }

  /**
   * The dialog is built on the activity, so setActivity must come first.
   */
  public PostJsonHolder<T> setDialog(boolean showDialog) {
    dialog = showDialog ? new ProgressDialog(activity) : null;
    return this;
  }

  public PostJsonHolder<T> setShowData(ShowData<T> showData) {
    this.showData = showData;
    return this;
  }

  public PostJsonHolder<T> setErrorCallBack(ErrorCallBack errorCallBack) {
    this.errorCallBack = errorCallBack;
    return this;
  }

  public PostJsonHolder<T> setObject(Object object) {
    this.object = object;
    return this;
  }

  public String getUrl() {
    return url;
  }

  public Activity getActivity() {
    return activity;
  }

  public Dialog getDialog() {
    return dialog;
  }

  public ShowData<T> getShowData() {
    return showData;
  }

  public ErrorCallBack getErrorCallBack() {
    return errorCallBack;
  }

  /**
   * Every declared field of the bean and its superclasses, private ones too (the service name often
   * has no getter). Null fields are left out; a subclass field wins over a superclass one.
   */
  public Map<String, String> getRequestMapBody() {
    Map<String, String> map = new HashMap<>();
    for (Class<?> c = object.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || map.containsKey(field.getName())) {
          continue;
        }
        field.setAccessible(true);
        try {
          Object value = field.get(object);
          if (value != null) {
            map.put(field.getName(), String.valueOf(value));
          }
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
      }
    }
    return map;
  }
}
