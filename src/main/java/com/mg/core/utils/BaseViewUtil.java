/*
 * Collects static helpers used across the app: view inflation, toasts, keyboard and animation
 * control, resource and preference lookups, date string conversions with SimpleDateFormat, file
 * copying, cursor reads and hashing. Methods that read BaseActivity.currentActivity need an
 * activity to be set there, while those using BaseApp.AppContext only need the application
 * context. getSecretJSON chains getUTCTimeStr, getInterfaceUitls and getMD5Secret to build a
 * signed request body from values fetched by reflection. Many parsers swallow failures and return
 * a default such as "", 0, null or false instead of throwing.
 */
package com.mg.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mg.core.base.BaseActivity;
import com.mg.core.base.BaseApp;
import com.mg.core.net.HttpService;
import com.mg.core.net.ThreadMessage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

@SuppressLint("SimpleDateFormat")
public class BaseViewUtil {
	
	/**以下API为常用功能**/
	private static LayoutInflater inflater;
	/**
	 * 通过View的ID获得一个View对象
	 *@param layoutID View的layoutID
	 *@return View对象
	 */
	public static View buildView(int layoutID) {
		// A null root inflates the layout unattached, so the root element's layout parameters are
		// not resolved against any parent here.
		return getInflater().inflate(layoutID,null);
	}
	
	/**
	 * The inflater is bound to the current activity, and made again when another activity becomes
	 * current.
	 */
	private static LayoutInflater getInflater(){
		if (inflater==null || inflater.getContext()!=BaseActivity.currentActivity) {
			inflater=LayoutInflater.from(BaseActivity.currentActivity);
		}
		return inflater;
	}
	
	/**
     * 隐藏键盘
     */
    public static void hideKeyboard (){
        // The manager comes from the current activity; a null from this or the focus lookup below
        // ends the call silently.
        InputMethodManager imm = (InputMethodManager) BaseActivity.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);

        //若未找到输入法管理者，则不进行下一操作，直接返回该方法
        if (isNotEmpty (imm) == false) {
            return;
        }

        // Only the focused view supplies the window token that hideSoftInputFromWindow needs.
        View v = BaseActivity.currentActivity.getCurrentFocus ();

        //View为空，函数直接返回，防止App闪退
        if (isNotEmpty (v) == false) {
            return;
        }

        // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    
    public static void showToast(String msg,boolean isLong){
    	// With no current activity the message is dropped rather than shown.
    	if (BaseActivity.currentActivity!=null) {
    	    int req = isLong== true ?Toast.LENGTH_LONG:Toast.LENGTH_SHORT;
		    Toast.makeText(BaseActivity.currentActivity, msg,req).show();
		}
    }
    
    /**
	 * 获取屏幕宽度
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static int getScreenWidth() {
		// Reads raw pixels from the application resources, so no activity is needed.
		DisplayMetrics dm = BaseApp.AppContext.getResources()
				.getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		return screenWidth;
	}
	/**
	 * 获取屏幕高度
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static int getScreenHeight() {
		DisplayMetrics dm = BaseApp.AppContext.getResources()
				.getDisplayMetrics();
		int screenHeight = dm.heightPixels;
		return screenHeight;
	}

	/**
	 * dp转px 类型转换
	 * 
	 * @param dpValue
	 * @return
	 */
	public static int dip2px(float dpValue) {
		final float scale = BaseActivity.currentActivity.getResources()
				.getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest: at density 1.5, 3 dp gives 4.5 + 0.5 =
		// 5.0, so 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 发送广播根消息实体
	 * 
	 * @param mes
	 */
	public static void sendBroadCastByMessage(ThreadMessage mes) {

		// The message rides under the INTENT_REVICE_UI extra; setPackage limits delivery to
		// receivers inside this app's package.
		Intent intent = new Intent(HttpService.action_send_ui);
		intent.putExtra(HttpService.INTENT_REVICE_UI, mes);
		intent.setPackage(BaseApp.AppContext.getPackageName());
		BaseApp.AppContext.sendBroadcast(intent);
	}

	/**
	 * 通过id获取string
	 * 
	 * @param id
	 * @return
	 */
	public static String getString(int id) {
		return BaseApp.AppContext.getString(id);
	}
	
	public static int getResColor(int id){
	    // Uses the theme-less getColor(int) through the application context.
	    return BaseApp.AppContext.getResources().getColor(id);
	}

	/**
	 * 获得指定字符串是否在现在的字符串中存在
	 * 
	 * @param nowStr
	 *            现有的字符串
	 * @param indexOfStr
	 *            指定的字符串
	 * @return
	 */
	public static boolean isStringExist(String nowStr, String indexOfStr) {
		// An empty indexOfStr always counts as found, since indexOf("") returns 0.
		return nowStr.indexOf(indexOfStr) >= 0;
	}

	/**
	 * 判断空的字符串 长度>=0 并且 非“” 并且 去空格去掉了 还要在非空
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isStrEmpty(String str) {
		boolean b = true;
		// 长度>=0 并且 非“”
		if (str == null || "".equals(str.trim())) {
			b = true;
		} else {
			String itemStr = str.replaceAll(" ", "").trim();
			// 去空格去掉了 还要在非空
			if (itemStr == null || "".equals(itemStr.trim())) {
				b = true;
			}else{
				b=false;
			}
		}
		return b;
	}
	/**
	 * 监测字符串 非空
     * @param object 任何对象
     * @return 如果该字符串(对象)非空，函数返回 true，否则函数返回 false
     */
    public static boolean isNotEmpty (Object object) {
        // Only a null check, so empty strings and collections count as not empty.
        return (object != null);
    }
    
    /**
     * 跳转到拨号或拨打
     * @param phone  电话号
     * @param isCall true 直接拨打 false 跳转到拨号界面
     */
    public static void callPhone(String phone,boolean isCall){
    	// phone is appended to the tel: scheme without encoding.
    	Uri uri = Uri.parse("tel:"+phone);    
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission; ACTION_DIAL
        // only opens the dialer with the number filled in.
        Intent intent = isCall == true ? new Intent(Intent.ACTION_CALL, uri) : new Intent(Intent.ACTION_DIAL, uri);
        BaseActivity.currentActivity.startActivity(intent);             
    }
    
    public static void callNote(String phone){
        // smsto: with ACTION_SENDTO opens a message composer addressed to phone.
        Uri uri = Uri.parse("smsto:"+phone);    
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        BaseActivity.currentActivity.startActivity(intent);             
    }
    
    /**
     * 获取app versonname
     */
    public static String getVersionName(){
    	String verstion ="";
    	try {
    		// Stays "" if the package lookup fails.
    		verstion = BaseActivity.currentActivity.getPackageManager().getPackageInfo(BaseActivity.currentActivity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verstion;
    }
    
    /**
     * 获取app versoncode
     */
    public static int getVersionCode(){
    	int verstioncode =0;
    	try {
    		// Stays 0 if the package lookup fails.
    		verstioncode = BaseActivity.currentActivity.getPackageManager().getPackageInfo(BaseActivity.currentActivity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verstioncode;
    }
    
    /**
     * 获取截取字段中间的值
     */
    public static String getContentString(String jsondata,String begin,String end){
		String relystr="";
		// Example: jsondata "a[xy]b", begin "[", end "]" gives index 1, starti 2, endi 4, so "xy".
		int index = jsondata.indexOf(begin);
		if(index>=0){
		int starti = index+begin.length();
		// end is searched from the start of the whole string, not after begin; if its first
		// occurrence lies before starti the result is "".
		int endi=jsondata.indexOf(end);
		if(endi>=starti){
		relystr=jsondata.substring(starti, endi);
		}
		}
		return relystr;
	}
    
    /**
     * 获取AndroidId
     */
    public static String getAndroidId(){
    	return Settings.Secure.getString(BaseActivity.currentActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
    
    /**
     * 获取设备ID
     */
    public static String getSIMDeviceId(){
    	TelephonyManager tm = (TelephonyManager) BaseActivity.currentActivity .getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId requires the READ_PHONE_STATE permission.
		return tm.getDeviceId();
    }
    
    /**
     * string.xml中获取是否是debug模式值
     * @return
     */
    public static boolean getIsDebug(){
    	// The resource is found by name at runtime; parseBoolean gives true only for "true" in any
    	// case, and any other text gives false.
    	int id = BaseActivity.getIdByName("config_isdebug", BaseActivity.ClassType.string);
    	String str = getString(id);
    	boolean isdebug = false;
    	try {
    		isdebug = Boolean.parseBoolean(str);
		} catch (Exception e) {
	    }
    	return isdebug;
    }
    
    /**
     * string.xml中获取config_isstartIOC配置值
     * @return
     */
    public static boolean getIsStartIOC(){
    	// Same lookup and parsing as getIsDebug, for config_isstartIOC.
    	int id = BaseActivity.getIdByName("config_isstartIOC", BaseActivity.ClassType.string);
    	String str = getString(id);
    	boolean isStartIOC = false;
    	try {
    		isStartIOC = Boolean.parseBoolean(str);
		} catch (Exception e) {
	    }
    	return isStartIOC;
    }
    
    /**
     * 通过key获取sharedPreferences的string值
     * @param key
     * @return
     */
    public static String getShardPStringByKey(String key){    	
        // The preferences file is named by the app_name string, so reads and writes share one file
        // only while that string stays the same; a missing key yields "".
        SharedPreferences settings = BaseApp.AppContext.getSharedPreferences(BaseViewUtil.getString(BaseActivity.getIdByName("app_name", BaseActivity.ClassType.string)), Context.MODE_PRIVATE);
        String value = settings.getString(key, "");
		return value;
    }
    /**
     * 设置sharedPreferences的string值
     * @param key
     * @param value
     */
    public static void setShardPString(String key,String value){
    	SharedPreferences settings = BaseApp.AppContext.getSharedPreferences(BaseViewUtil.getString(BaseActivity.getIdByName("app_name", BaseActivity.ClassType.string)), Context.MODE_PRIVATE);
	    SharedPreferences.Editor edit = settings.edit();
	    edit.putString(key, value);
	    // commit writes synchronously on the calling thread; its boolean result is ignored.
	    edit.commit();
    }
    

	/**
	 * 将字节数组的前4个字节转为十六进制字符串
	 */
	public static String bytes2HexString(byte[] b) {
		String ret = "";
		// Needs at least four bytes; each byte is written without zero-padding, so 0x01, 0xAB,
		// 0x00, 0xFF give "1ab0ff".
		for (int i = 0; i < 4; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			ret += hex;
		}
		return ret;
	}

	/**
	 * 删除指定文件
	 */
	public static void deleteSDFile(File fpath) {
		// The boolean from delete is discarded, so a missing file ends quietly.
		fpath.delete();
	}

	@SuppressWarnings("deprecation")
	public static String getPhotosPath(Intent data) {
		Uri uri = data.getData();
		String[] proj = { MediaStore.Images.Media.DATA };
		// managedQuery ties the cursor to the current activity's lifecycle; only the DATA column
		// is requested.
		Cursor cursor = BaseActivity.currentActivity.managedQuery(uri, proj, null,
				null, null);
		// 获得图片路径列的索引值
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		// Only the first row is read.
		cursor.moveToFirst();
		// 最后根据索引值获取图片路径
		String photospath = cursor.getString(column_index);
		return photospath;
	}

	/**
	 * 复制指定SDCARD文件的内容到另一个文件中
	 * 
	 * @param oldPath
	 * @param newPath
	 * @return
	 */
	public static boolean copySdcardFile(String oldPath, String newPath) {
		try {
			int byteread = 0;
			// Any exception, including a missing source, returns false.
			InputStream inStream = new FileInputStream(oldPath);
			FileOutputStream fs = new FileOutputStream(newPath);
			byte[] buffer = new byte[1024];
			// read returns -1 at end of stream, which ends the 1 KB copy loop.
			while ((byteread = inStream.read(buffer)) > 0) {
				fs.write(buffer, 0, byteread);
			}
			inStream.close();
			fs.close();
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 复制指定SDCARD文件到一个新的指定位置中
	 * 
	 * @param oldPath
	 * @param newPath
	 * @return 源目录存在时返回true
	 */
	public static boolean copySdcardFolder(String oldPath, String newPath) {
		// newPath is joined to child names with no separator, so it must end with "/"; the
		// recursive calls keep that. Returns true whenever the source folder exists, even if
		// individual file copies fail.
		File file = new File(oldPath);
		if (file.isDirectory()) {
			File[] listFiles = file.listFiles();
			File toFile = new File(newPath);
			if (!toFile.exists()) {
				toFile.mkdirs();
			}
			for (int i = 0; i < listFiles.length; i++) {
				if (listFiles[i].isDirectory()) {
					// Both paths get a trailing "/" so child names at the next level join
					// correctly.
					copySdcardFolder(listFiles[i].getPath() + "/", newPath + listFiles[i].getName() + "/");
				} else {
					copySdcardFile(listFiles[i].getPath(), newPath + listFiles[i].getName());
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * 获取一个新的guid
	 */
	public static String getNewGUID() {
		// A random UUID in its standard 36-character hyphenated form.
		return UUID.randomUUID() + "";
	}

	/**
	 * 检查当前网络
	 * 
	 * @return
	 */
	public static boolean isNetworkAvailable() {
		// Check for connectivity
		ConnectivityManager cm = (ConnectivityManager) BaseActivity.currentActivity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			// getActiveNetworkInfo returns null when there is no default network.
			NetworkInfo info = cm.getActiveNetworkInfo();
			if (info != null && info.isConnected()) {
				// Both isConnected and the CONNECTED state must hold for true.
				if (info.getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		// Every false result also shows a long toast, so callers need not warn the user again.
		showToast("当前网络不可用", true);
		return false;
	}
	
	/**
	 *  
	 * 获取当前是哪个运营商的手机卡
	 * @return  1为中国移动    2为中国联通    3为中国电信   4为46020   5为其它 6为无SIM运营商信息
	 * 
	 */
	public static int getOperatorTypeWithSIM() {
        TelephonyManager manager = (TelephonyManager) BaseActivity.currentActivity.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimOperator returns the MCC plus MNC digits, which the branches below group into
        // types 1 to 4.
        String IMSI = manager.getSimOperator();
        // -1 is replaced in every branch, so it is never returned.
        int type = -1;
        if (IMSI != null) {
        	//中国移动
            if (IMSI.equals("46000") || IMSI.equals("46002") || IMSI.equals("46007")) {
            	type = 1;
            	//中国联通
            } else if (IMSI.equals("46001") || IMSI.equals("46006")) {
            	type =2;
            	//中国电信
            } else if (IMSI.equals("46003")||IMSI.equals("46005")) {
            	type = 3;
            } else if (IMSI.equals("46020")) {
            	type = 4;
            }else{
            	//无服务或不明
            	type = 5;
            }
        }else{
        	//无服务(如模拟器)
        	type = 6;
        }
        return type;
    }
	
	public static String getFileNameByFilePath(String filePath){
		// With no "/", lastIndexOf gives -1, so the whole string is returned.
		return filePath.substring(filePath.lastIndexOf("/")+1);
	}
    
    /**
     * 通过出生年月日获取年龄
     * @param birthday
     * @return
     */
    @SuppressLint("SimpleDateFormat")
	public static int getCurrentAgeByBirthdate(String birthday) {
    	int age = 0;
    	try {
    		Calendar cal = Calendar.getInstance();  
        	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        	// Formatting and re-parsing today drops the time of day, so only calendar fields are
        	// compared.
        	Date data_now =  format.parse(format.format(cal.getTime()));
        	Date birth_date = format.parse(birthday);
        	// getYear gives year minus 1900 for both, so the subtraction is the plain year gap.
        	int now_year = data_now.getYear();
        	int birth_year = birth_date.getYear();
    		age = now_year - birth_year;
    		// 今年生日未到则减一岁
    		if (data_now.getMonth() * 100 + data_now.getDate() < birth_date.getMonth() * 100 + birth_date.getDate()) {
    			age--;
    		}
		} catch (Exception e) {
		}
        // Stays 0 if parsing fails.
        return age;
    }

	
	/**
	 * 将yyyyMMdd格式的日期转为yyyy-MM-dd格式
	 * @param beforeformat
	 * @return
	 */
	public static String formatDate(String beforeformat){
		String afterformat = "";
		SimpleDateFormat fm = new SimpleDateFormat("yyyyMMdd"); 
		SimpleDateFormat fmx = new SimpleDateFormat("yyyy-MM-dd"); 
		try {
			// Returns "" when beforeformat cannot be parsed.
			afterformat = fmx.format((fm.parse(beforeformat)));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return afterformat;
	}
	
	/** 
     * 获取现在时间 
     *  
     * @return 返回时间类型 yyyy-MM-dd HH:mm:ss 
     */  
	@SuppressLint("SimpleDateFormat")
    public static String getDateTime(){  
        Date currentTime = new Date();  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        String dateString = formatter.format(currentTime);  
        return dateString;  
    }  
    
    /** 
     * 当前时间加100秒
     *  
     * @return 返回时间类型 yyyy-MM-dd HH:mm:ss 
     */  
    public static String AddTimeforNow(){
    	Calendar cal =Calendar.getInstance();
    	// Adds 100 seconds, formatted in the local time zone.
    	cal.add(Calendar.SECOND, 100);
    	SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        String date = formatter.format(cal.getTime());
    	return date;
    }
    
    public static Date AddTimeforNow2(){
    	Date date = new Date();
    	// Adds 99 * 1000 ms, that is 99 seconds, to now.
    	date.setTime(date.getTime() + (99)*1000L); 
    	return date;
    }
    
    /** 
     * 将字符串转为时间对象
     * @param dateStr 字符串类型时间 
     * @return yyyy-MM-dd HH:mm:ss 
     */  
    public static Date getDateByString(String dateStr){  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
        Date date = null;
        try {
			// Returns null on a parse failure, so callers must check.
			date = formatter.parse(dateStr);
		} catch (ParseException e) {
		} 
        return date;  
    }  
    
    
    /**
	  * 获取日期段集合(格式：yyyy-MM-dd)
	  * @param start 开始时间
	  * @param day  天数
	  * @return
	  */
    public static List<String> getDatePeriod(Date start,int day){
    	List<String> list = new ArrayList<String>();
    	SimpleDateFormat sp = new SimpleDateFormat("yyyy-MM-dd");
    	Calendar start_cal = Calendar.getInstance();
    	start_cal.setTime(start);
    	// A fixed label comes first, then the start day, then day more days, so the list holds
    	// day+2 items; day=2 gives label, start, start+1, start+2, and zero or negative day gives
    	// only label and start.
    	list.add("全部日期");
    	list.add(sp.format(start_cal.getTime()));
    	for(int i=0;i<day;i++){
    		// Adding to DAY_OF_YEAR rolls over into the next month and year.
    		start_cal.add(Calendar.DAY_OF_YEAR, 1);
    		list.add(sp.format(start_cal.getTime()));
    	}
    	return list;
    }
    
    /**
     * 数据库获取Cursor值
     * @param cursor
     * @param param
     * @return
     */
    public static String getCursorValue(Cursor cursor,String param){
    	String _str = "";
    	try {
    		// Any exception, such as from a missing column, leaves the result as "".
    		_str = cursor.getString(cursor.getColumnIndex(param));
		} catch (Exception e) {
		}
    	return _str;
    }
    
    /**
     * 返回身份证过滤后
     * @param cardnum
     * @return
     */
    public static String setAsterisks(String cardnum){
    	if(isStrEmpty(cardnum)){
    		return "";
    	}
    	try {
    		String last = "";
    		// Keeps the last three characters: for "123456789" the prefix "123456" becomes six
    		// asterisks, giving "******789"; under three characters the substring throws and "" is
    		// returned, and exactly three returns the input unchanged.
    		last = cardnum.substring(0,cardnum.length()-3);
        	String to = "";
        	for(int i=0;i<last.length();i++){
        		to+="*";
        	}
        	// The prefix is used by replaceAll as a regular-expression pattern.
        	return cardnum.replaceAll(last, to);
		} catch (Exception e) {
			return "";
		}
    }
    
    public static String getDateTimeByMS(long ms){
		Date date=new Date(ms);
		// Formatted in the default time zone.
		GregorianCalendar cal=new GregorianCalendar();
		cal.setTime(date);
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
        String dateString = formatter.format(cal.getTime());
        return dateString;
	}
    
    public static String getNextDay(String dt,String addday){
	    String nextDay = "";
	    try {
	        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	        Date date = getDateByString2(dt);
	        long l = date.getTime()/1000;
	        // addday counts whole days in seconds: "2" adds 172800 seconds; an unparseable dt or
	        // non-numeric addday makes the catch return "".
	        l+=24*60*60*Integer.parseInt(addday);
	        date.setTime(l*1000);
	        nextDay = formatter.format(date);
	    } catch (Exception e) {
	    }
	    return nextDay;
	}
    
    /** 
     * 将字符串转为时间对象
     * @param dateStr 字符串类型时间
     * @return yyyy-MM-dd 
     */  
    public static Date getDateByString2(String dateStr){  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
        Date date = null;
        try {
			date = formatter.parse(dateStr);
		} catch (ParseException e) {
		} 
        return date;  
    }  
    
    public static String getTwoDay(String sj1, String sj2) {
        SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
        long day = 0;
        try {
            Date date = myFormatter.parse(sj1);
            Date mydate = myFormatter.parse(sj2);
            // Whole days from sj2 to sj1, truncated toward zero: sj1 three days after sj2 gives
            // "3", and three days before gives "-3".
            day = (date.getTime() - mydate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            return "";
        }
        return day + "";
    }
    
    @SuppressLint("SimpleDateFormat")
	public static String getToday(){  
        Date currentTime = new Date();  
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");  
        String dateString = formatter.format(currentTime);  
        return dateString;  
    }
    
    /** 
     * 比较日期大小(开始日期必须 大 于 结束日期)，解析失败时返回true
     *  
     * @param startDate 开始日期（yyyy-MM-dd）
     * @param endDate 结束日期（yyyy-MM-dd）
     */  
    public static boolean isStartMoreDateEndDate(String startDate, String endDate) {
        boolean typeBack = true; 
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date start_date,end_date;  
        long calculate_day = 0; 
 
        try {  
        	start_date = format.parse(startDate);  
        	end_date = format.parse(endDate); 
            // Both dates parse to midnight, so this is a whole-day count; the same day gives 0 and
            // therefore false.
            calculate_day = (start_date.getTime() - end_date.getTime()) / (1000 * 60 * 60 * 24);
            // 大于0
            if(calculate_day<=0){
            	typeBack = false;
            }  
        } catch (ParseException e) {  
        }  
        return typeBack;  
    }
    
    public static boolean isStartMoreTimeEndTime(String startDate, String endDate) {
        boolean typeBack = true; 
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date start_date,end_date;  
        long calculate_day = 0; 
        try {  
        	start_date = format.parse(startDate);  
        	end_date = format.parse(endDate); 
        	// Counts seconds, so start must be at least one second after end; equal times give
        	// false and a parse failure keeps true.
        	calculate_day = (start_date.getTime() - end_date.getTime()) / (1000);
            // 大于0
            if(calculate_day<=0){
            	typeBack = false;
            }  
        } catch (ParseException e) {  
        }  
        return typeBack;  
    }
    
    public static boolean isMorning() {
        boolean mode = false; 
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {  
        	// The current time is formatted and re-parsed so getHours reads the local hour.
        	Date date = format.parse(getDateTime());
			// 0-23  
			int hour =date.getHours();  
			// Hours 0 to 11 count as morning.
			if(hour <12)  
				mode = true;  
        } catch (ParseException e) {  
        }  
        
        return mode; 
    }
    
    public static boolean isExistDateSection(String sdate){
    	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    	try {
			Date start_date = format.parse(sdate);
			int cmptime = start_date.getHours();
			// True only for hours 7 to 11 inclusive; a parse failure gives false.
			if(cmptime>=7&&cmptime<12)
			  return true;
		} catch (ParseException e) {
		}
    	return false;
    }
    
    /**
     * 数据库获取Cursor值
     * @param cursor
     * @param param
     * @return
     */
    public static String getCursorByStringValue(Cursor cursor,String param){
    	String _str = "";
    	try {
    		_str = cursor.getString(cursor.getColumnIndex(param));
		} catch (Exception e) {
		}
    	return _str;
    }
    
    /**
     * 数据库获取Cursor值
     * @param cursor
     * @param param
     * @return
     */
    public static int getCursorByIntValue(Cursor cursor,String param){
    	int _i = 0;
    	try {
    		// Stays 0 on any exception.
    		_i = cursor.getInt(cursor.getColumnIndex(param));
		} catch (Exception e) {
		}
    	return _i;
    }
    
    public static Bitmap getFilePathBitmap(String path){
    	BitmapFactory.Options options = new BitmapFactory.Options();
		// inSampleSize 2 decodes at half width and half height, a quarter of the pixels;
		// decodeFile returns null if the file cannot be decoded.
		options.inSampleSize = 2;
		return BitmapFactory.decodeFile(path, options);
    }
    
    public static String readAssetsFileString(String fileName) {
        String ret = null;
        try {
            InputStream is = BaseActivity.currentActivity.getAssets().open(fileName);
            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            // Convert the buffer into a string.
            ret = new String(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Stays null on an IOException.
        return ret;
    }
    /**
     * 手机格式验证
     * @param mobiles 手机号码
     * @return
     */
    public static boolean isMobileNO(String mobiles) {
        // Eleven digits: 13 plus any digit, 15 plus any digit except 4, or 18 plus 0 or 5-9,
        // followed by eight digits; matches() requires the whole string to fit.
        String pattern ="^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(mobiles);
        return m.matches()==true ;
    } 
    /**
	 * 纵向平移动画，dt为0时从上方移入，否则向下移出
	 */
	public static void startUpToDown(View v,int dt){
		int from,to;
		// Values are fractions of the view's own height: -1 to 0 slides in from one height above,
		// 0 to 1 slides out one height down.
		if(dt==0){
			from = -1;
			to = 0;
		}else{
			to = 1;
			from = 0;
		}
		TranslateAnimation mHiddenAction = new TranslateAnimation(
		        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  
		        0.0f, Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF,  
		        to);
		// Runs 300 ms; without fillAfter the view returns to its layout position when the
		// animation ends.
		mHiddenAction.setDuration(300);
		v.startAnimation(mHiddenAction);
	}

	/**
	 * 纵向平移动画，dt为0时从下方移入，否则向上移出
	 */
	public static void startDownToUp(View v,int dt){
		int to,from;
		if(dt==0){
			from = 0;
			to = 1;
		}else{
			from = -1;
			to = 0;
		}
		// to is passed as the start and from as the end: dt 0 runs 1 to 0, entering from below,
		// otherwise 0 to -1, leaving upward.
		TranslateAnimation mHiddenAction = new TranslateAnimation(  
		        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
		        0.0f, Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF,  
		        from);//-1表示y轴方向移动一个自身高度
		mHiddenAction.setDuration(300);  //动画时间  
		v.startAnimation(mHiddenAction);
	}

	/**
	 * 横向平移动画，dt为0时从左侧移入，否则向右移出
	 */
	public static void startLeftToRight(View v,int dt){
		int to,from;
		if(dt==0){
			from = -1;
			to = 0;
		}else{
			to = 1;
			from = 0;
		}
		// X values are fractions of the view's width: dt 0 runs -1 to 0 from the left, otherwise 0
		// to 1 out to the right.
		TranslateAnimation mHiddenAction = new TranslateAnimation(
		        Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to,
		        Animation.RELATIVE_TO_SELF,  0.0f, Animation.RELATIVE_TO_SELF,
		        0.0f);
		mHiddenAction.setDuration(300);  //动画时间
		v.startAnimation(mHiddenAction);
	}

	/**
	 * 横向平移动画，dt为0时从右侧移入，否则向左移出
	 */
	public static void startRightToLeft(View v,int dt){
		int to,from;
		if(dt==0){
			from = 0;
			to= 1;
		}else{
			from = -1;
			to = 0;
		}
		// As in startDownToUp, to is the start: dt 0 runs 1 to 0, entering from the right,
		// otherwise 0 to -1, leaving to the left.
		TranslateAnimation mHiddenAction =new TranslateAnimation(
		        Animation.RELATIVE_TO_SELF, to, Animation.RELATIVE_TO_SELF, from,
		        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,  
		        0.0f);
		mHiddenAction.setDuration(300);  //动画时间  
		v.startAnimation(mHiddenAction);
	}
	
	/**
	 * 获取KeyValue json
	 * @return
	 */
	public static String getJsonMap(String[] key,String[] value){
		JSONObject map = new JSONObject();
		// An empty key array gives "{}".
		if(key.length>0){
			try {
				for(int i=0;i<key.length;i++) {
					// value needs at least as many entries as key, or the exception returns null;
					// a repeated key keeps its last value.
					map.put(key[i], value[i]);
				}
			} catch (Exception e) {
				return null;
			}
		}
		return map.toString();
	}
	
	/**
	 * 获取utc时间字符串
	 * @return
	 */
	public static String getUTCTimeStr() {
		String utcTime = "";
		try {
	    	Date dd = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// "GMT-0" resolves to zero offset, so the 14-digit stamp is UTC whatever the device
			// zone.
			sdf.setTimeZone(TimeZone.getTimeZone("GMT-0"));
			utcTime = sdf.format(dd);
	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	    return utcTime;
	}

	public static String getMD5Str(String str) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++) {
			// Single-digit bytes get a leading 0, so 0x0F becomes "0f" and the 16-byte digest
			// always yields 32 hex characters.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		// 返回32位全大写的MD5字符串
		return md5StrBuff.toString().toUpperCase();
	}
	
	/**
	 * 由 appid + appsecret + 时间戳 无间隔拼接后取MD5
	 */
	public static String getMD5Secret(String timestamp){
		// Joined with no separator, in fixed order: app id, secret, timestamp.
		String strsb = getInterfaceUitls("getHospitalAppId") + getInterfaceUitls("getHospitalSecret") + timestamp;
		return getMD5Str(strsb);
	}

	public static String getSecretJSON(){
		// One timestamp feeds both the hash and the JSON, so the receiver can recompute the secret
		// from the body.
		String timestamp = getUTCTimeStr();
		// Built by concatenation without escaping, so the values stay valid JSON only if they
		// contain no quotes or backslashes.
		String json = "{\"appid\":\"" + getInterfaceUitls("getHospitalAppId") + "\","
				+ "\"secret\":\"" + getMD5Secret(timestamp) + "\","
				+ "\"timestamp\":\"" + timestamp + "\"}";
		return json;
	}

	public static String getInterfaceUitls(String action) {
		String rst = "";
		try {
			// The class name is the package name plus this config string, joined with no
			// separator.
			int id = BaseActivity.getIdByName("config_InterfaceUitlsPath", BaseActivity.ClassType.string);
			String interfaceClassPath = getString(id);
			String pakageName = BaseApp.AppContext.getPackageName();
			Class cls = Class.forName(pakageName+interfaceClassPath);
			//注意:这里只能使用getDeclaredMethod函数,才能获取到私有函数
			Method met = cls.getDeclaredMethod(action);
			//不添加这句会无法访问私有的方法
			met.setAccessible(true);
			// The class needs a no-argument constructor; any reflective failure, including the
			// String cast, leaves "".
			Object obj = cls.newInstance();
			rst = (String) met.invoke(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rst;
	}


	/**
	 * 将日志写入本地
	 * @param message
	 */
	public static void writeErrorLog(String message){
		// Nothing is written unless external storage is mounted.
		if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())){
			// check for sdcard
			// generate sdcard filepath
			String path = Environment.getExternalStorageDirectory().getPath();
			File dir =new File(path+"/LHFrameWork");
			if(!dir.exists()) dir.mkdirs();
			// kk gives hours 01 to 24; a second log within the same second reuses the file name,
			// and FileOutputStream truncates it.
			CharSequence logtime = android.text.format.DateFormat.format("yyyyMMdd_kkmmss",System.currentTimeMillis());
			String filepath = dir.getAbsolutePath()+"/error_"+logtime+".log";
			try {
				FileOutputStream fos = new FileOutputStream(filepath);
				OutputStreamWriter osw = new OutputStreamWriter(fos);
				BufferedWriter bw = new BufferedWriter(osw);
				
				bw.write(message);
				bw.newLine();
				// Closing the BufferedWriter flushes and closes the writers beneath it.
				bw.close();
				osw.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
