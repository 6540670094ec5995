package cn.valdetix.android.app.domain;

/**
 * 视频实体类
 */
public class VideoEntity {

	public int ID;// 视频ID
	public String title;// 视频标题
	public String filePath;// 文件地址
	public int duration;// 长度
	public int size;// 文件大小
}
