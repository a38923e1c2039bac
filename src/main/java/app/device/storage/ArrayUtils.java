/*
 * Linear search that reports whether any array element equals the item; a null or empty array
 * gives false.
 */
package app.device.storage;

public class ArrayUtils {
    
    public static boolean contains(Object[] array, Object item) {
        if(array == null || array.length == 0) {
            return false;
        }
        for(Object obj : array){
            if(obj.equals(item)) {
                return true;
            }
        }
        return false;
    }

}
