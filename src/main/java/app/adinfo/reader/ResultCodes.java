package app.adinfo.reader;

// 整型常量接口
public interface ResultCodes {
    /**
     * Interface fields are implicitly public static final.
     */
    int CODE_ONE = 1;
    int CODE_TWO = 2;
    int CODE_EIGHT = 8;
    int CODE_NINE = 9;
}
