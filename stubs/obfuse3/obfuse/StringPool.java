package obfuse3.obfuse;

/**
 * Stand-in for the app's hidden string pool: it decodes nothing. Each method returns its own name
 * as a token, so call sites that use the same method agree.
 */
public class StringPool {
    public static String CyQLsYFH() { return "CyQLsYFH"; }
    public static String DOCY() { return "DOCY"; }
    public static String FFyx() { return "FFyx"; }
    public static String FsORm() { return "FsORm"; }
    public static String IFmjmEEix() { return "IFmjmEEix"; }
    public static String JIuSFl() { return "JIuSFl"; }
    public static String JKhvuf() { return "JKhvuf"; }
    public static String Kcrsvmay() { return "Kcrsvmay"; }
    public static String Kg() { return "Kg"; }
    public static String KzjZnn() { return "KzjZnn"; }
    public static String OvzYlvES() { return "OvzYlvES"; }
    public static String PPgiKym() { return "PPgiKym"; }
    public static String XWgQEg() { return "XWgQEg"; }
    public static String YdGyIBs() { return "YdGyIBs"; }
    public static String aKG() { return "aKG"; }
    public static String bC() { return "bC"; }
    public static String bN() { return "bN"; }
    public static String bvcEDVZ() { return "bvcEDVZ"; }
    public static String eWTv() { return "eWTv"; }
    public static String eigI() { return "eigI"; }
    public static String ijoYscYE() { return "ijoYscYE"; }
    public static String jGI() { return "jGI"; }
    public static String lbPhiB() { return "lbPhiB"; }
    public static String lxcOqkTG() { return "lxcOqkTG"; }
    public static String nHEKJohHi() { return "nHEKJohHi"; }
    public static String onn() { return "onn"; }
    public static String pYjTJmNE() { return "pYjTJmNE"; }
    public static String phXWDM() { return "phXWDM"; }
    public static String qlCK() { return "qlCK"; }
    public static String uEPIz() { return "uEPIz"; }
    public static String vXyAm() { return "vXyAm"; }
    public static String yAGYNm() { return "yAGYNm"; }
    public static String yzwlFObsw() { return "yzwlFObsw"; }
    public static String zd() { return "zd"; }
}
