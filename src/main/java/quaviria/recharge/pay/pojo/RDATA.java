/*
 * Groups an operator's plans into eight lists by category. Every element type is FULLTT or an
 * empty subclass of it, so each plan exposes rs, desc and validity.
 */
package quaviria.recharge.pay.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * An operator's plans, one list per category.
 */
public class RDATA {
    /**
     * Each field shares its name with its element type; in expressions the name means the field.
     */
    private ArrayList<FULLTT> FULLTT;
    private ArrayList<TOPUP> TOPUP;
    /**
     * A Java identifier cannot start with a digit, so Gson maps the JSON key "3G4G" onto the field
     * _3G4G.
     */
    @SerializedName("3G4G")
    private ArrayList<_3G4G> _3G4G;
    private ArrayList<RATECUTTER> RATECUTTER;
    /**
     * The field is named SMS while its elements are of type SM.
     */
    private ArrayList<SM> SMS;
    private ArrayList<Romaing> Romaing;
    private ArrayList<COMBO> COMBO;
    private ArrayList<FRC> FRC;

    public ArrayList<FULLTT> getFULLTT() {
        return FULLTT;
    }

    public ArrayList<TOPUP> getTOPUP() {
        return TOPUP;
    }

    /**
     * The getter drops the underscore that the field name needs.
     */
    public ArrayList<_3G4G> get3G4G() {
        return _3G4G;
    }

    public ArrayList<RATECUTTER> getRATECUTTER() {
        return RATECUTTER;
    }

    public ArrayList<SM> getSMS() {
        return SMS;
    }

    public ArrayList<Romaing> getRomaing() {
        return Romaing;
    }

    public ArrayList<COMBO> getCOMBO() {
        return COMBO;
    }

    public ArrayList<FRC> getFRC() {
        return FRC;
    }
}
