/*
 * Supplies question records from a SQLite database that ships as a raw resource. Constructing a
 * DBManager copies that resource to a file under the app's data path on first run, then opens it
 * into a static handle shared by all instances. The static query methods read that handle, so a
 * DBManager must be constructed before either is called. Both queries select a single ID from the
 * Questions table and turn each returned row into an Excises object.
 */
package chen.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import chen.DriverTest.R;
import chen.Entity.Excises;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

public class DBManager 
{
    /**
     * Copy chunk size in bytes; each read fills at most this much before it is written out.
     */
    private final int BUFFER_SIZE = 4000000;
    public static final String PACKAGE_NAME = "chen.DriverTest";
    public static final String DB_NAME = "drivertest.db";
    public static final String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/"  + PACKAGE_NAME;  //在手机里存放数据库的位置
    /**
     * Static, so one handle serves every instance and both static queries; it stays unassigned if
     * opening fails.
     */
    private static SQLiteDatabase database;
    private Context context;
    
    public DBManager(Context context) {
            this.context = context;
            openDatabase(DB_PATH + "/" + DB_NAME);
    }
    
    public static SQLiteDatabase getDatabase(){return database;}
    
    /**
     * An existing file is opened as is, so the resource is copied only once. A failed copy or open
     * is logged and leaves database unassigned.
     */
    private void openDatabase(String dbfile) 
    {
            try {
                    if (!(new File(dbfile).exists()))//判断数据库文件是否存在，若不存在则执行导入，否则直接打开数据库
                    {
                            InputStream is = this.context.getResources().openRawResource(R.raw.drivertest); //欲导入的数据库
                            @SuppressWarnings("resource")
		FileOutputStream fos = new FileOutputStream(dbfile);
                            byte[] buffer = new byte[BUFFER_SIZE];
                            int count = 0;
                            try {
                                // read returns -1 at end of stream, which ends the loop; only the
                                // count bytes actually read from each chunk are written.
                                while ((count = is.read(buffer)) > 0) 
                                {
                                        fos.write(buffer, 0, count);
                                }
                            } finally {
                                // Runs whether or not the copy succeeded, so both streams are
                                // closed either way.
                                fos.close();
                                is.close();
                            }
                    }
                    database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
            } catch (FileNotFoundException e) {
                    Log.e("Database", "File not found");
                    e.printStackTrace();
            } catch (IOException e) {
                    Log.e("Database", "IO exception");
                    e.printStackTrace();
            }
    }
    
    public static ArrayList<Excises> getExcises(int getid)                       //按ID取出题目
    {
            String sqlStr = "SELECT ID,Question,A,B,C,D,Result FROM Questions WHERE ID =" + getid ;  
            Cursor cur = database.rawQuery(sqlStr, null);
            // Stays null only if rawQuery returns no cursor; otherwise it becomes a list, empty
            // when no row has that ID.
            ArrayList<Excises> list = null;
            if(cur != null) 
            {
		int num_exc = cur.getCount();
            	ArrayList<Excises> excises = new ArrayList<Excises>(num_exc);
                    // moveToFirst is false on an empty result, so the do-while body never runs for
                    // zero rows.
                    if(cur.moveToFirst()) 
                    {
                            do
                            {
                            	// Columns are found by name, so the names in the SELECT must match
                            	// these lookups.
                            	String name = cur.getString(cur.getColumnIndex("Question"));
                            	String A = cur.getString(cur.getColumnIndex("A"));
                            	String B = cur.getString(cur.getColumnIndex("B"));
                            	String C = cur.getString(cur.getColumnIndex("C"));
                            	String D = cur.getString(cur.getColumnIndex("D"));
                            	String answer = cur.getString(cur.getColumnIndex("Result"));
                            	int id = cur.getInt(cur.getColumnIndex("ID"));
                                    Excises exc_all = new Excises(id,name,A,B,C,D,answer);
                                    excises.add(exc_all);
                            
                            }while(cur.moveToNext());
                    }
                    list = excises;
                    cur.close();
            }
            return list;
    }
    
    public static ArrayList<Excises> getRandomExcises(int n)                                                   //产生不同的随机数,按最后一个取出题目
    {  
		int i;
        int num = 0;
        Random rand = new Random();
        boolean[] bool = new boolean[n+1];
        
        // Draws n distinct numbers from 1 to n, redrawing while a number is already marked; num
        // keeps the last one drawn. For n = 3 the draws might run 2, 3, 1, leaving num at 1. With
        // n of 0 the loop does not run and num stays 0.
        for( i = 0; i < n; i++)
        {
            do
            {
                num = rand.nextInt(n) + 1 ;  
            }while(bool[num]);
            bool[num] = true;
        }
        System.out.println(num);  
        
        
        // Only the final num is queried, so the result holds the rows with that one ID.
        Cursor cur = database.rawQuery("SELECT ID, Question,A,B,C,D,Result FROM Questions WHERE ID="+num,null);
        ArrayList<Excises> list= null;
        if(cur != null)
        {
            int num_exc = cur.getCount();
            ArrayList<Excises> excises = new ArrayList<Excises>(num_exc);
            // Rows are mapped to Excises the same way as in getExcises.
            if(cur.moveToFirst()) 
            {
                 do{
                	 String name = cur.getString(cur.getColumnIndex("Question"));
                 	String A = cur.getString(cur.getColumnIndex("A"));
                 	String B = cur.getString(cur.getColumnIndex("B"));
                 	String C = cur.getString(cur.getColumnIndex("C"));
                 	String D = cur.getString(cur.getColumnIndex("D"));
                 	String answer = cur.getString(cur.getColumnIndex("Result"));
                 	int id = cur.getInt(cur.getColumnIndex("ID"));
                 	Excises excise = new Excises(id,name,A,B,C,D,answer);
                    excises.add(excise);
                 }while(cur.moveToNext());
            }
            list = excises;
            cur.close();
        }
        return list;
    }
}
