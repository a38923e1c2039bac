/*
 * Runs a script-supplied handler on each item of a list and either keeps the items the handler
 * accepts or collects every handler result. Both entry points use the same argument layout: the
 * list, the handler, then an optional dispatcher and extra arguments that follow each item in the
 * handler call. On an exception the input list is returned unchanged, and the error is logged
 * under the dispatcher's session id with a message decoded by decryptString.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

public final class ErrorLogFunctions extends BaseCommand2 {

    /**
     * Counter kept modulo 128; reportFailures adds 125 to it and branches on whether the sum is
     * even or odd.
     */
    private static int sIndex = 1;

    /**
     * Counter kept modulo 128; reportResult adds 23 to it and branches on whether the sum is even
     * or odd, so the branch taken depends on earlier calls.
     */
    private static int sCounter;

    // XOR-decodes the input using the given key, each char's position and sKey.
    private static String decryptString(String input, int key) {
        // A null input leaves chars null, so the allocation below throws NullPointerException.
        char[] chars = input != null ? input.toCharArray() : null;

        // The key and loop index live in shared XorState fields, so the lock stops concurrent
        // calls from overwriting each other's position.
        synchronized (XorState.lock) {
            XorState.key = key;

            char[] result = new char[chars.length];
            XorState.index = 0;

            while (XorState.index < chars.length) {
                // At index 0 the key*index term is 0, so the first char is mixed only with sKey;
                // the char cast keeps only the low 16 bits of the long result.
                result[XorState.index] = (char) (chars[XorState.index] ^ (XorState.key * XorState.index) ^ sKey);
                XorState.index++;
            }

            return new String(result);
        }
    }

    private static long sKey = 7942923157040349202L;

    /**
     * Returns a new list of only the items whose handler result is true, in input order.
     */
    public final Object reportFailures(AdEventDispatcher instance, List<Object> args) {
        List failures = getArg(args, 0, List.class);

        try {
            EventHandler fn = getArg(args, 1, EventHandler.class);
            List groupedArgs = new ArrayList();
            AdEventDispatcher dispatcher = instance;

            // When argument 2 is a dispatcher, the handler runs against it and extra arguments are
            // read from index 3; otherwise they start at index 2, so args [items, fn, "x"] give
            // handler arguments [item, "x"].
            if (args.size() > 2) {
                if (isArgOfType(args, 2, AdEventDispatcher.class)) {
                    int next = sIndex + 125;
                    sCounter = next % 128;
                    if ((next % 2) != 0) {
                        dispatcher = getArg(args, 5, AdEventDispatcher.class);

                    } else {
                        dispatcher = getArg(args, 2, AdEventDispatcher.class);
                    }

                    if (args.size() > ((next % 2) != 0 ? 2 : 3)) {
                        sCounter = (sIndex + 37) % 128;
                        int i = 3;
                        groupedArgs = getList(args, i);
                    }
                } else {
                    groupedArgs = getList(args, 2);
                }
            }

            List successful = new ArrayList();

            // Keeps the items for which the handler reports success.
            for (int i = 0; i < failures.size(); i++) {
                sIndex = (sCounter + 93) % 128;

                // The item is put at position 0 for the call and removed afterwards, so one
                // argument list is reused for every item.
                groupedArgs.add(0, failures.get(i));

                if (fn.invoke(dispatcher.getEventBus(), dispatcher, groupedArgs).asBoolean()) {
                    successful.add(failures.get(i));
                }
                groupedArgs.remove(0);
            }

            return successful;
        } catch (Exception e) {
            // Any failure, including one thrown by the handler, logs the error and returns the
            // whole input list.
            EventLogger.logError(instance.buildSessionId(), decryptString(decrypt_string.decrypt(new int[]{61885, 111082, 116038, 88299, 125969, 91057, 128648, 68223, 98791, 70937, 108722, 81864, 111464, 116364, 88656, 119219, 91347, 129139, 69520, 99116, 71260, 109971, 74103, 111763, 116834, 89931, 119525, 91746, 130434}), 29851 - (android.os.Process.myPid() >> 22)).intern(), e);

            return failures;
        }
    }

    /**
     * Runs reportResult only for its side effects, discards the collected results and returns
     * null.
     */
    public final Object reportError(AdEventDispatcher instance, List<Object> args) {
        sIndex = (sCounter + 29) % 128;
        reportResult(instance, args);
        sIndex = (sCounter + 33) % 128;
        return null;
    }

    /**
     * Maps each item to the handler's value, so on success the returned list has the same size and
     * order as the input.
     */
    public final Object reportResult(AdEventDispatcher instance, List<Object> args) {
        List failures = getArg(args, 0, List.class);

        try {
            EventHandler fn = getArg(args, 1, EventHandler.class);
            List groupedArgs = new ArrayList();
            AdEventDispatcher dispatcher = instance;

            // When the dispatcher check passes, index 2 supplies the dispatcher and extra
            // arguments start at index 3; otherwise everything from index 2 on is treated as extra
            // arguments.
            if (args.size() > 2) {
                int next = sCounter + 23;
                sIndex = next % 128;
                if ((next % 2) == 0 ? isArgOfType(args, 3, AdEventDispatcher.class) : isArgOfType(args, 2, AdEventDispatcher.class)) {
                    dispatcher = getArg(args, 2, AdEventDispatcher.class);

                    if (args.size() > 3) {
                        int i = 3;

                        groupedArgs = getList(args, i);
                    }
                } else {
                    groupedArgs = getList(args, 2);
                }
            }
            List successful = new ArrayList();

            // Collects the handler's result for every item.
            for (int i = 0; i < failures.size(); i++) {
                sCounter = (sIndex + 11) % 128;

                // The same insert-then-remove step as reportFailures keeps the shared argument
                // list intact between items.
                groupedArgs.add(0, failures.get(i));
                successful.add(fn.invoke(dispatcher.getEventBus(), dispatcher, groupedArgs).getValue());
                groupedArgs.remove(0);
            }

            return successful;
        } catch (Exception e) {
            // On failure the input list itself is returned, not the results gathered so far.
            EventLogger.logError(instance.buildSessionId(), decryptString(decrypt_string.decrypt(new int[]{41269, 123234, 73518, 73123, 72249, 71865, 72032, 71607, 70671, 70289, 70426, 70016, 69120, 68740, 68920, 68592, 67699, 67303, 67363, 67047, 66153, 65737, 65909, 81876, 80969, 80583, 80644, 80182, 79792, 78963, 78500, 78628, 78257, 77363}), 65146 - (ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : (ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : 1))).intern(), e);

            return failures;
        }
    }
}
