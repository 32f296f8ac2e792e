/*
 * Stores service entries (image, status, name) in three SQLite tables of the same shape, for
 * recharge, bill and DMT services. The insert methods write through one helper. The get methods
 * read through one generic reader that builds beans by reflection. A single row is looked up by
 * ID, and a full list comes back in ID order.
 */
package quaviria.recharge.pay;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import quaviria.recharge.pay.pojo.PinCheckPojo;

/**
 * The services that sign-in found active, one table each for recharge, bill and DMT services. A
 * name is kept once: inserting it again replaces the row.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String RECHARGE = "recharge_service";
    private static final String BILL = "bill_service";
    private static final String DMT = "dmt_service";

    public DatabaseHelper(Context context) {
        // Version 1 of "services.db". onCreate runs only when the database file is first created.
        super(context, "services.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : new String[]{RECHARGE, BILL, DMT}) {
            // read takes columns 1 to 3 by index, which relies on this column order: ID, IMG,
            // STATUS, NAME. NAME UNIQUE makes a second insert of the same name replace the first.
            db.execSQL("CREATE TABLE " + table + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, IMG TEXT, STATUS TEXT, NAME TEXT UNIQUE)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public long insertdata(String IMG, String STATUS, String NAME) {
        return insert(RECHARGE, IMG, STATUS, NAME);
    }

    public long insertbilldata(String IMG, String STATUS, String NAME) {
        return insert(BILL, IMG, STATUS, NAME);
    }

    public long insertdmtdata(String IMG, String STATUS, String NAME) {
        return insert(DMT, IMG, STATUS, NAME);
    }

    public PinCheckPojo.RechargeBean getallservice(long id) {
        return first(read(RECHARGE, PinCheckPojo.RechargeBean.class, id));
    }

    public PinCheckPojo.BillPaymentBean getallbill_service(long id) {
        return first(read(BILL, PinCheckPojo.BillPaymentBean.class, id));
    }

    public PinCheckPojo.DMTBean getalldmt_service(long id) {
        return first(read(DMT, PinCheckPojo.DMTBean.class, id));
    }

    public ArrayList<PinCheckPojo.RechargeBean> getallunknwuncustomerhistory() {
        return read(RECHARGE, PinCheckPojo.RechargeBean.class, null);
    }

    public ArrayList<PinCheckPojo.BillPaymentBean> getallbillhistory() {
        return read(BILL, PinCheckPojo.BillPaymentBean.class, null);
    }

    private long insert(String table, String IMG, String STATUS, String NAME) {
        ContentValues values = new ContentValues();
        values.put("IMG", IMG);
        values.put("STATUS", STATUS);
        values.put("NAME", NAME);
        // With CONFLICT_REPLACE, a duplicate NAME deletes the old row and inserts a new one. The
        // new row gets a new ID and so moves to the end of the ID order. Returns the row ID, or -1
        // on failure.
        return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The rows of a table in the order they were stored, or only the row with the given id.
     */
    private <T extends PinCheckPojo.RechargeBean> ArrayList<T> read(String table, Class<T> type, Long id) {
        ArrayList<T> beans = new ArrayList<>();
        // A null id reads the whole table. Otherwise the ID is bound as a query argument. Rows
        // come back ordered by ID.
        Cursor cursor = getReadableDatabase().query(table, null, id == null ? null : "ID = ?",
                id == null ? null : new String[]{String.valueOf(id)}, null, null, "ID");
        try {
            while (cursor.moveToNext()) {
                // type needs an accessible no-argument constructor. The bill and DMT beans can be
                // passed here only because they extend RechargeBean.
                T bean = type.newInstance();
                bean.setIMG(cursor.getString(1));
                bean.setStatus(cursor.getString(2));
                bean.setName(cursor.getString(3));
                beans.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures come out as an unchecked exception.
            throw new IllegalStateException(e);
        } finally {
            // Closed in finally, so a failure while reading still releases the cursor.
            cursor.close();
        }
        return beans;
    }

    private static <T> T first(ArrayList<T> beans) {
        // An ID with no row gives null, so callers of the single-row getters must check for it.
        return beans.isEmpty() ? null : beans.get(0);
    }
}
