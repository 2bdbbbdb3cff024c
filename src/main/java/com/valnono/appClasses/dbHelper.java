package com.valnono.appClasses;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file copied from assets into files/databases/, outside
 * SQLiteOpenHelper's own path. onCreate and onUpgrade stay empty because the schema comes from the
 * asset.
 */
public class dbHelper extends SQLiteOpenHelper{
	
	private static String DB_NAME;
	private String path;
	private Context mContext;
	private SQLiteDatabase mDatabase;
	
	/*
	 * Constructor
	 */
	public dbHelper(Context context,String dbName) {
		super(context,dbName,null,1);
		this.mContext = context;
		this.path = mContext.getFilesDir().getAbsolutePath() + 
		"/databases/";
		// DB_NAME is static, so the name given to the most recently built helper applies to every
		// instance.
		this.DB_NAME = dbName;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db,int oldVersion,int newVersion) {
	}
	
	/*
	 * This method will check for database and if not present
	 * it will copy it into the device database path
	 */
	public void create_database() throws IOException {
		if(!check_database()) {
			copy_database();
		}
		else {
			return ;
		}
	}
	
	/* 
	 * Check if the database exists and return the result
	 */
	public boolean check_database() {
		File database_file = new File(path + DB_NAME);
		
		if(database_file.exists()) {
			Log.d("True","Returned true");
			return true;
		}
		else {
			// Creates the databases/ directory so copy_database can open its output file.
			database_file.getParentFile().mkdirs();
			Log.d("CreatedPath","Made the right directory");
			return false;
		} 
	}
	
	/*
	 * Copy the database to the database path
	 */
	public void copy_database() throws IOException {
		InputStream input_stream = mContext.getAssets().open(DB_NAME);
		String out_file_name = path + DB_NAME;
		OutputStream output_stream = new FileOutputStream(out_file_name);
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while((length = input_stream.read(buffer)) > 0) {
			output_stream.write(buffer,0,length);
		}
		output_stream.flush();
		output_stream.close();
		input_stream.close();
	}
	/*
	 * Open the database
	 */
	public void open_database() {
		// Must be called before any query method, or mDatabase is null.
		mDatabase = SQLiteDatabase.openDatabase(path+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	}
	/*
	 * Close the database 
	 */
	public void close_database() {
		if(mDatabase != null){
		mDatabase.close();
		}
	}
	/**
	 * Returns 0 when no row matches. When several rows match, the last row's reward wins.
	 */
	public int getCatagoryReward(String cat_id)
	{ 
			
		Cursor result_list = mDatabase.rawQuery("SELECT reward FROM  category where cat_id=? ", new String[]{cat_id});
		result_list.moveToFirst();
		int reward = 0;
		while( result_list.isAfterLast() == false)
		{
			reward=result_list.getInt(result_list.getColumnIndex("reward"));
			result_list.moveToNext();
		}
		result_list.close();
		return reward;
	}
    public void updateReward(String cat_id){
        ContentValues cv=new ContentValues();
        // 50 is the value AddMob checks to treat a category as unlocked.
        cv.put("reward", "50");
        String query="cat_id=?";
	  int result=mDatabase.update("category", cv,query,new String[]{cat_id});
      // Shows the number of rows updated, e.g. "Query Result:1" for one matching category.
      Toast.makeText(mContext,"Query Result:"+result, Toast.LENGTH_SHORT).show();

    }

	public categoryBeen getCatagory(String cat_type)
	{ 
		categoryBeen cat = new categoryBeen();
		
		// Highest reward first, so rows with reward 50 list before rows with 0.
		Cursor result_list = mDatabase.rawQuery("SELECT * FROM  category where cat_type=? ORDER BY reward desc", new String[]{cat_type});
		result_list.moveToFirst();
		
		
		while( result_list.isAfterLast() == false)
		{
			cat.setCatId(result_list.getInt(result_list.getColumnIndex("cat_id")));
			cat.setCatName(result_list.getString(result_list.getColumnIndex("cat_name")));
			cat.setReward(result_list.getInt(result_list.getColumnIndex("reward")));
			
			result_list.moveToNext();
		}
		result_list.close();
		return cat;
	}
	public messageBeen getMessagelist(String cat_id)
	{ 
		messageBeen msb = new messageBeen();
		
		// Only questions longer than 20 characters, in a new random order on every call.
		Cursor result_list = mDatabase.rawQuery("SELECT * FROM  message where cat_id=? and  length(text)>20 ORDER BY RANDOM()", new String[]{cat_id});
		result_list.moveToFirst();
		
		
		while( result_list.isAfterLast() == false)
		{
			msb.setSms(result_list.getString(result_list.getColumnIndex("text")));
			msb.set_answer(result_list.getString(result_list.getColumnIndex("answer")));
			msb.set_option1(result_list.getString(result_list.getColumnIndex("option1")));
			msb.set_option2(result_list.getString(result_list.getColumnIndex("option2")));
			msb.set_option3(result_list.getString(result_list.getColumnIndex("option3")));
			msb.set_option4(result_list.getString(result_list.getColumnIndex("option4")));
			result_list.moveToNext();
		}
		result_list.close();
		return msb;
	}
}
