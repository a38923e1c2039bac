/*
 * Collects labelled CommandBlocks from an XML section and later runs those whose label matches a
 * requested name. parseCommands has to fill the list before executeMatching can find anything. The
 * two methods share only the commands list.
 */
package com.zk.adengine.lk_command;

import com.common.decrypt_string;
import com.zk.adengine.lk_sdk.LayoutEngine;

import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CommandList {
	public ArrayList<CommandBlock> commands;
	public LayoutEngine context;

	public CommandList(LayoutEngine engine) {
		context = engine;
		commands = new ArrayList<CommandBlock>();
	}

	// Runs every command whose label equals the given one
	public void executeMatching(String expr) {
		for (Iterator<CommandBlock> iterator = commands.iterator(); iterator.hasNext();) {
			CommandBlock func = iterator.next();

			if (func.label != null && func.label.equals(expr)) {
				func.run();
			}
		}
	}

	public boolean parseCommands(XmlPullParser xParser, String endElem) {
		String command = decrypt_string.decrypt(new int[]{31444,128,166,189,179,179,177,166});
		try {
			// Reads events until the end tag named endElem; end tags with other names, and start
			// tags other than the command tag, are passed over.
			for (;;) {
				int type = xParser.next();
				if (type == XmlPullParser.END_DOCUMENT) {
					// Reaching the end of the document before endElem counts as failure.
					return false;
				}
				else if (type == XmlPullParser.START_TAG) {
					if (xParser.getName().equals(command)) {
						CommandBlock func = new CommandBlock(context);

						// A block is kept only if its own body parsed successfully; a failed block
						// is dropped and parsing continues.
						if (func.parseBody(xParser, command))
							commands.add(func);
					}
				}
				else if (type == XmlPullParser.END_TAG && xParser.getName().equals(endElem)) {
					return true;
				}
			}
		} catch (XmlPullParserException exc) {
			exc.printStackTrace();
		} catch (Throwable exc) {
			exc.printStackTrace();
		}
		return false;
	}
}
