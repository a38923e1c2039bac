/*
 * Turns an integer code into a message string. Codes are checked through a chain of nested switch
 * statements, each placed inside the default branch of the one before, so an unmatched code moves
 * on group by group. Each message is decoded from its own int array only when its case runs. Any
 * code with no case lands in the innermost default and gets a shared fallback message.
 */
package com.ss.android.socialbase.downloader.query;

import com.common.decrypt_string;

public class StatusMessages {
    /**
     * This no-argument constructor has no body; describeCode is static and needs no instance.
     */
    public StatusMessages() {
    }

    /**
     * Accepts any int. For example, 404 misses the first switch (100–207) and then the second
     * (300–307), and the third switch's case 404 sets msg.
     */
    public static String describeCode(int code) {
        // Every path through the nested switches ends in a case or the innermost default, and each
        // of them assigns msg, so msg is always set before the return.
        String msg;
        switch(code) {
            // This switch covers 100–102 and 200–207. Codes from 103 to 199 have no case in any
            // switch, so they end at the fallback.
            case 100:
                // Only the array in the matching case is built and decoded; arrays in the other
                // cases are never created on that call.
                msg = decrypt_string.decrypt(new int[]{52183, 148, 184, 185, 163, 190, 185, 162, 178});
                break;
            case 101:
                msg = decrypt_string.decrypt(new int[]{64288, 115, 87, 73, 84, 67, 72, 73, 78, 71, 0, 112, 82, 79, 84, 79, 67, 79, 76, 83});
                break;
            case 102:
                msg = decrypt_string.decrypt(new int[]{16262, 214, 244, 233, 229, 227, 245, 245, 239, 232, 225});
                break;
            case 200:
                msg = decrypt_string.decrypt(new int[]{13469, 210, 214});
                break;
            case 201:
                msg = decrypt_string.decrypt(new int[]{15676, 127, 78, 89, 93, 72, 89, 88});
                break;
            case 202:
                msg = decrypt_string.decrypt(new int[]{22296, 89, 123, 123, 125, 104, 108, 125, 124});
                break;
            case 203:
                msg = decrypt_string.decrypt(new int[]{23728, 254, 223, 222, 157, 241, 197, 196, 216, 223, 194, 217, 196, 209, 196, 217, 198, 213, 144, 249, 222, 214, 223, 194, 221, 209, 196, 217, 223, 222});
                break;
            case 204:
                msg = decrypt_string.decrypt(new int[]{4138, 100, 69, 10, 105, 69, 68, 94, 79, 68, 94});
                break;
            case 205:
                msg = decrypt_string.decrypt(new int[]{47583, 141, 186, 172, 186, 171, 255, 156, 176, 177, 171, 186, 177, 171});
                break;
            case 206:
                msg = decrypt_string.decrypt(new int[]{56877, 125, 76, 95, 89, 68, 76, 65, 13, 110, 66, 67, 89, 72, 67, 89});
                break;
            case 207:
                msg = decrypt_string.decrypt(new int[]{35712, 205, 245, 236, 244, 233, 173, 211, 244, 225, 244, 245, 243});
                break;
            // Any code that is not 100–102 or 200–207 continues into the next group.
            default:
                // The groups do not overlap, so the nesting order does not change any result. If
                // the same code were added to two switches, the outer switch would win.
                switch(code) {
                    // This group covers 300–307; 308 to 399 have no case anywhere and fall through
                    // to the fallback.
                    case 300:
                        msg = decrypt_string.decrypt(new int[]{3414, 27, 35, 58, 34, 63, 38, 58, 51, 118, 21, 62, 57, 63, 53, 51, 37});
                        break;
                    case 301:
                        msg = decrypt_string.decrypt(new int[]{43628, 33, 3, 26, 9, 8, 76, 60, 9, 30, 1, 13, 2, 9, 2, 24, 0, 21});
                        break;
                    case 302:
                        msg = decrypt_string.decrypt(new int[]{14279, 138, 168, 177, 162, 231, 147, 162, 170, 183, 168, 181, 166, 181, 174, 171, 190});
                        break;
                    case 303:
                        msg = decrypt_string.decrypt(new int[]{44250, 137, 191, 191, 250, 149, 174, 178, 191, 168});
                        break;
                    case 304:
                        msg = decrypt_string.decrypt(new int[]{37381, 75, 106, 113, 37, 72, 106, 97, 108, 99, 108, 96, 97});
                        break;
                    case 305:
                        msg = decrypt_string.decrypt(new int[]{49882, 143, 169, 191, 250, 138, 168, 181, 162, 163});
                        break;
                    case 306:
                        msg = decrypt_string.decrypt(new int[]{1312, 115, 87, 73, 84, 67, 72, 0, 112, 82, 79, 88, 89});
                        break;
                    case 307:
                        msg = decrypt_string.decrypt(new int[]{24589, 89, 104, 96, 125, 98, 127, 108, 127, 116, 45, 95, 104, 105, 100, 127, 104, 110, 121});
                        break;
                    default:
                        // Covers the contiguous run 400–418. Codes 419 and 420 are not listed in
                        // this switch or in any later one.
                        switch(code) {
                            // For example, 419 passes through this switch and the next two without
                            // a match and gets the fallback message.
                            case 400:
                                msg = decrypt_string.decrypt(new int[]{17119, 157, 190, 187, 255, 141, 186, 174, 170, 186, 172, 171});
                                break;
                            case 401:
                                msg = decrypt_string.decrypt(new int[]{19626, 255, 196, 203, 223, 222, 194, 197, 216, 195, 208, 207, 206});
                                break;
                            case 402:
                                msg = decrypt_string.decrypt(new int[]{52141, 253, 204, 212, 192, 200, 195, 217, 141, 255, 200, 220, 216, 196, 223, 200, 201});
                                break;
                            case 403:
                                msg = decrypt_string.decrypt(new int[]{33099, 13, 36, 57, 41, 34, 47, 47, 46, 37});
                                break;
                            case 404:
                                msg = decrypt_string.decrypt(new int[]{29488, 126, 95, 68, 16, 118, 95, 69, 94, 84});
                                break;
                            case 405:
                                msg = decrypt_string.decrypt(new int[]{30230, 91, 115, 98, 126, 121, 114, 54, 88, 121, 98, 54, 87, 122, 122, 121, 97, 115, 114});
                                break;
                            case 406:
                                msg = decrypt_string.decrypt(new int[]{561, 127, 94, 69, 17, 112, 82, 82, 84, 65, 69, 80, 83, 93, 84});
                                break;
                            case 407:
                                msg = decrypt_string.decrypt(new int[]{38117, 181, 151, 138, 157, 156, 197, 164, 144, 145, 141, 128, 139, 145, 140, 134, 132, 145, 140, 138, 139, 197, 183, 128, 148, 144, 140, 151, 128, 129});
                                break;
                            case 408:
                                msg = decrypt_string.decrypt(new int[]{63641, 203, 252, 232, 236, 252, 234, 237, 185, 205, 240, 244, 252, 246, 236, 237});
                                break;
                            case 409:
                                msg = decrypt_string.decrypt(new int[]{34817, 66, 110, 111, 103, 109, 104, 98, 117});
                                break;
                            case 410:
                                msg = decrypt_string.decrypt(new int[]{57814, 145, 185, 184, 179});
                                break;
                            case 411:
                                msg = decrypt_string.decrypt(new int[]{27897, 181, 156, 151, 158, 141, 145, 217, 171, 156, 136, 140, 144, 139, 156, 157});
                                break;
                            case 412:
                                msg = decrypt_string.decrypt(new int[]{56554, 186, 152, 143, 137, 133, 132, 142, 131, 158, 131, 133, 132, 202, 172, 139, 131, 134, 143, 142});
                                break;
                            case 413:
                                msg = decrypt_string.decrypt(new int[]{26082, 176, 135, 147, 151, 135, 145, 150, 194, 167, 140, 150, 139, 150, 155, 194, 182, 141, 141, 194, 174, 131, 144, 133, 135});
                                break;
                            case 414:
                                msg = decrypt_string.decrypt(new int[]{64321, 19, 36, 48, 52, 36, 50, 53, 108, 20, 19, 8, 97, 21, 46, 46, 97, 13, 46, 47, 38});
                                break;
                            case 415:
                                msg = decrypt_string.decrypt(new int[]{49661, 168, 147, 142, 136, 141, 141, 146, 143, 137, 152, 153, 221, 176, 152, 153, 148, 156, 221, 169, 132, 141, 152});
                                break;
                            case 416:
                                msg = decrypt_string.decrypt(new int[]{18679, 165, 146, 134, 130, 146, 132, 131, 146, 147, 215, 165, 150, 153, 144, 146, 215, 185, 152, 131, 215, 164, 150, 131, 158, 132, 145, 158, 150, 149, 155, 146});
                                break;
                            case 417:
                                msg = decrypt_string.decrypt(new int[]{37333, 144, 173, 165, 176, 182, 161, 180, 161, 188, 186, 187, 245, 147, 180, 188, 185, 176, 177});
                                break;
                            case 418:
                                msg = decrypt_string.decrypt(new int[]{49178, 83, 61, 119, 58, 123, 58, 110, 127, 123, 106, 117, 110});
                                break;
                            default:
                                // Covers 421–426 plus the isolated codes 449 and 451. So 427–448
                                // and 450 fall through to the fallback.
                                switch(code) {
                                    case 421:
                                        msg = decrypt_string.decrypt(new int[]{64398, 218, 225, 225, 174, 195, 239, 224, 247, 174, 205, 225, 224, 224, 235, 237, 250, 231, 225, 224, 253});
                                        break;
                                    case 422:
                                        msg = decrypt_string.decrypt(new int[]{16174, 123, 64, 94, 92, 65, 77, 75, 93, 93, 79, 76, 66, 75, 14, 107, 64, 90, 71, 90, 87});
                                        break;
                                    case 423:
                                        msg = decrypt_string.decrypt(new int[]{59184, 124, 95, 83, 91, 85, 84});
                                        break;
                                    case 424:
                                        msg = decrypt_string.decrypt(new int[]{5350, 160, 135, 143, 138, 131, 130, 198, 162, 131, 150, 131, 136, 130, 131, 136, 133, 159});
                                        break;
                                    case 425:
                                        msg = decrypt_string.decrypt(new int[]{18937, 172, 151, 150, 139, 157, 156, 139, 156, 157, 217, 186, 150, 149, 149, 156, 154, 141, 144, 150, 151});
                                        break;
                                    case 426:
                                        msg = decrypt_string.decrypt(new int[]{35878, 115, 86, 65, 84, 71, 66, 67, 6, 116, 67, 87, 83, 79, 84, 67, 66});
                                        break;
                                    case 449:
                                        msg = decrypt_string.decrypt(new int[]{36484, 214, 225, 240, 246, 253, 164, 211, 237, 240, 236});
                                        break;
                                    case 451:
                                        msg = decrypt_string.decrypt(new int[]{58857, 188, 135, 136, 159, 136, 128, 133, 136, 139, 133, 140, 201, 175, 134, 155, 201, 165, 140, 142, 136, 133, 201, 187, 140, 136, 154, 134, 135, 154});
                                        break;
                                    default:
                                        // This last switch covers 500–507, 509, 510 and 600. Codes
                                        // 508 and 511–599 match nothing here.
                                        switch(code) {
                                            case 500:
                                                msg = decrypt_string.decrypt(new int[]{10409, 224, 199, 221, 204, 219, 199, 200, 197, 137, 250, 204, 219, 223, 204, 219, 137, 236, 219, 219, 198, 219});
                                                break;
                                            case 501:
                                                msg = decrypt_string.decrypt(new int[]{49168, 94, 127, 100, 48, 89, 125, 96, 124, 117, 125, 117, 126, 100, 117, 116});
                                                break;
                                            case 502:
                                                msg = decrypt_string.decrypt(new int[]{10252, 78, 109, 104, 44, 75, 109, 120, 105, 123, 109, 117});
                                                break;
                                            case 503:
                                                msg = decrypt_string.decrypt(new int[]{5561, 234, 220, 203, 207, 208, 218, 220, 153, 236, 215, 216, 207, 216, 208, 213, 216, 219, 213, 220});
                                                break;
                                            case 504:
                                                msg = decrypt_string.decrypt(new int[]{42821, 2, 36, 49, 32, 50, 36, 60, 101, 17, 44, 40, 32, 42, 48, 49});
                                                break;
                                            case 505:
                                                msg = decrypt_string.decrypt(new int[]{37946, 114, 110, 110, 106, 26, 108, 95, 72, 73, 83, 85, 84, 26, 116, 85, 78, 26, 105, 79, 74, 74, 85, 72, 78, 95, 94});
                                                break;
                                            case 506:
                                                msg = decrypt_string.decrypt(new int[]{35894, 96, 87, 68, 95, 87, 88, 66, 22, 119, 90, 69, 89, 22, 120, 83, 81, 89, 66, 95, 87, 66, 83, 69});
                                                break;
                                            case 507:
                                                msg = decrypt_string.decrypt(new int[]{26657, 104, 79, 82, 84, 71, 71, 72, 66, 72, 68, 79, 85, 1, 114, 85, 78, 83, 64, 70, 68});
                                                break;
                                            case 509:
                                                msg = decrypt_string.decrypt(new int[]{63795, 113, 82, 93, 87, 68, 90, 87, 71, 91, 19, 127, 90, 94, 90, 71, 19, 118, 75, 80, 86, 86, 87, 86, 87});
                                                break;
                                            case 510:
                                                msg = decrypt_string.decrypt(new int[]{42496, 78, 111, 116, 32, 69, 120, 116, 101, 110, 100, 101, 100});
                                                break;
                                            // 600 is the only code above 510 that has its own
                                            // message.
                                            case 600:
                                                msg = decrypt_string.decrypt(new int[]{4437, 0, 59, 37, 52, 39, 38, 48, 52, 55, 57, 48, 117, 7, 48, 38, 37, 58, 59, 38, 48, 117, 29, 48, 52, 49, 48, 39, 38});
                                                break;
                                            default:
                                                // This shared fallback serves every unmatched code,
                                                // including zero, negative values and anything above
                                                // 600. Its text is decoded from a single-element
                                                // array.
                                                msg = decrypt_string.decrypt(new int[]{29391});
                                        }
                                }
                        }
                }
        }

        // Each case breaks straight out to this point, so exactly one decoded message is returned
        // per call.
        return msg;
    }
}
