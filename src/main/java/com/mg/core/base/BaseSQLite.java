/*
 * Wraps one SQLite table in a database file that every instance shares, named after the app
 * package with version 1. The constructor opens the writable database and creates the table from
 * the given SQL when sqlite_master does not list it. Later calls reuse the db field, and
 * getDatabase reopens it lazily after DoClose. Rows are addressed by the tabID column, and the
 * query and update helpers build where clauses by joining field = 'value' pairs with and.
 */
package com.mg.core.base;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 功能说明: 数据库处理工具类
 **/
public class BaseSQLite extends SQLiteOpenHelper {

    /**
     * Computed once at class load from BaseApp.AppContext, which must be set before this class is
     * first used.
     */
    private static final String DB_NAME;

    static {
        DB_NAME = BaseApp.AppContext.getPackageName() + ".db";
    }

    public BaseSQLite(String tableName, String createSQL) {
        // Fixed at version 1 with an empty onUpgrade, so schema changes go through
        // DoCreateTableOfAgain.
        super(BaseApp.AppContext, DB_NAME, null, 1);
        DoInitializeTable(tableName, createSQL);
    }

    /**
     * 数据库对象
     */
    public SQLiteDatabase db;
    /**
     * 表名
     */
    private String tableName = "";
    /**
     * 建表语句
     */
    private String createSQL = "";

    /**
     * 必须有个id，自增
     */
    public static final String tabID = "tabID";

    /**
     * 重写onCreate方法
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Keeps the database the helper opened, so getDatabase does not open it again.
        this.db = db;

    }

    /**
     * 重写onUpgrade方法
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * <p>
     * 功能说明: 获取数据
     * <p>
     *
     * @return SQLiteDatabase 返回数据库的信息
     */
    private SQLiteDatabase getDatabase() {
        try {
            // Opens only while db is null; if opening throws, db is cleared and null is returned.
            if (db == null) {
                db = getWritableDatabase();
            }
        } catch (Exception ex) {
            DoClose();
        }

        return db;
    }

    /**
     * <p>
     * 功能说明: 对tableName表进行初始化，如果表未建，将调用createSQL命令进行建表操作
     * <p>
     *
     * @param tableName 表名
     * @param createSQL 创建语句
     */
    public void DoInitializeTable(String tableName, String createSQL) {
        this.tableName = tableName;
        this.createSQL = createSQL;
        getDatabase();
        // Creates the table only when it is missing; an existing table with a different schema is
        // kept as it is.
        if (!DoTabIsExist(tableName)) {
            db.execSQL(createSQL);
        }
    }

    /**
     * <p>
     * 功能说明: 插入物理数据库
     * <p>
     *
     * @param values 插入物理数据库的集合
     * @return long 插入成功后返回插入的id
     */
    public long DoInsert(ContentValues values) {

        getDatabase();
        // -1 is returned when the insert fails, the same failure value SQLiteDatabase.insert uses.
        long id = -1;

        try {
            id = db.insert(tableName, null, values);
        } catch (Exception ex) {
        }
        return id;
    }

    /**
     * <p>
     * 功能说明: 获取所有数据
     * <p>
     *
     * @return Cursor 返回 数据集合
     */
    public Cursor DoGetAllData() {
        getDatabase();
        return db.query(tableName, null, null, null, null, null, null);
    }

    /**
     * <p>
     * 功能说明: 按某几个字段查询数据，按排序字段降序
     * <p>
     *
     * @param field  字段名
     * @param value  查询值
     * @param orders 排序
     * @return Cursor 返回数据集合
     */
    public Cursor DoGetDateByField(String[] field, String[] value, String[] orders) {
        getDatabase();
        String sql = "";
        Cursor c = null;

        try {
            // field and value are paired by index, so value needs at least as many entries as
            // field. String.valueOf turns a null value into the text null.
            for (int i = 0; i < field.length; i++) {
                // 转义单引号，防止SQL注入
                String escaped = String.valueOf(value[i]).replace("'", "''");
                if (sql.equals("")) {
                    // Example: field {name, age} with value {O'Neil, 3} gives name = 'O''Neil' and
                    // age = '3'.
                    sql = field[i] + " = '" + escaped + "'";
                } else {
                    sql += " and " + field[i] + " = '" + escaped + "'";
                }

            }

            String oder = "";
            if (null != orders) {
                for (int i = 0; i < orders.length; i++) {
                    if (oder.equals("")) {
                        oder = orders[i];
                    } else {
                        oder += "," + orders[i];
                    }
                }
            }

            if (oder.equals("")) {
                sql = "select * from " + tableName + " where " + sql;
            } else {
                // Desc attaches only to the last order column: orders {a, b} give order by a,b
                // Desc, which sorts a ascending and b descending.
                sql = "select * from " + tableName + " where " + sql + " order by " + oder + " Desc";
            }

            c = db.rawQuery(sql, null);
        } catch (Exception ex) {
        }
        // Any failure returns null instead of a cursor, including an empty field array that leaves
        // nothing after where.
        return c;
    }

    /**
     * <p>
     * 功能说明: 删除某个id的信息
     * <p>
     *
     * @param id 删除的编号
     */
    public void DoDeleteData(String id) {
        getDatabase();
        String[] str = {id};
        // The id is passed as a bound argument instead of being joined into the SQL.
        db.delete(tableName, tabID + " = ?", str);
    }

    /**
     * <p>
     * 功能说明: 根据ID号，更新表内容
     * <p>
     *
     * @param tabId  编号
     * @param values 要更新的集合
     * @return boolean 是否更新成功
     */
    public boolean DoUpdateByTabId(int tabId, ContentValues values) {
        getDatabase();
        // True when at least one row changed.
        return (db.update(tableName, values, tabID + " = " + String.valueOf(tabId), null) > 0);
    }

    /**
     * <p>
     * 功能说明: 按某几个字段更新数据
     * <p>
     *
     * @param field  字段名
     * @param value  查询值
     * @param values 要更新的集合
     * @return boolean 是否更新陈宫
     */
    public boolean DoUpdateByField(String[] field, String[] value, ContentValues values) {
        boolean isOk = false;

        getDatabase();
        String wherStr = "";
        // Builds the same escaped clause as DoGetDateByField, but failures here are not caught. An
        // empty field array leaves the clause empty, and SQLiteDatabase.update then applies to
        // every row.
        for (int i = 0; i < field.length; i++) {
            // 转义单引号，防止SQL注入
            String escaped = String.valueOf(value[i]).replace("'", "''");
            if (wherStr.equals("")) {
                wherStr = field[i] + " = '" + escaped + "'";
            } else {
                wherStr += " and " + field[i] + " = '" + escaped + "'";
            }

        }

        if (db.update(tableName, values, wherStr, null) > 0) {
            isOk = true;
        }
        return isOk;
    }

    /**
     * <p>
     * 功能说明: 关闭
     * <p>
     */
    public void DoClose() {
        // Nulling db lets the next getDatabase call open a fresh connection.
        if (db != null) db.close();
        db = null;
    }

    /**
     * <p>
     * 功能说明: 如果表结构有变更，请手动调用此方法重新建表
     * <p>
     */
    public void DoCreateTableOfAgain() {
        getDatabase();
        // Drops the old table with all its rows, then rebuilds it from the createSQL stored at
        // initialization.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        db.execSQL(createSQL);
    }

    public boolean DoTabIsExist(String table) {

        boolean result = false;
        if (table == null) {
            return false;
        }
        try {
            // Counts sqlite_master rows of type table with this name; the name is trimmed and its
            // single quotes are doubled.
            String tab = "select count(*) as c from sqlite_master where type ='table' and name ='" + table.trim().replace("'", "''") + "' ";
            // Uses db directly, so getDatabase must have run first; a null db throws here and is
            // caught, giving false.
            Cursor c = db.rawQuery(tab, null);
            if (c.moveToNext()) {
                int count = c.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
            c.close();
        } catch (Exception e) {
        }

        return result;
    }
}
