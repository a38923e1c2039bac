/*
 * Reads an XML component description from a stream with a pull parser and builds a ComponentList
 * from it. parse handles only START_TAG events, in document order. It keeps the most recently
 * created entry and intent filter as shared state, so later filter, action, category and data tags
 * attach to them. Entries go to the add, addAlias or addOther side of the list depending on the
 * tag and on a boolean attribute. End tags are ignored, so that state lasts until a later tag
 * replaces it.
 */
package com.vivo.unionsdk.component;

import android.content.Context;
import android.content.IntentFilter;
import android.os.PatternMatcher;
import android.text.TextUtils;
import android.util.Xml;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class ManifestParser{

	/**
	 * Returns null only for a null stream; otherwise it returns a list that may be empty or
	 * partial, and closes the stream.
	 */
	public static ComponentList parse(Context context,InputStream xml){
		if(xml == null)
			return null;
		try {
			ComponentList componentList = new ComponentList();
			XmlPullParser parser = null;
			try {
				parser = Xml.newPullParser();
				// The encoding name, like every tag and attribute name below, comes from
				// decrypt_string at run time.
				parser.setInput(xml,decrypt_string.decrypt(new int[]{30159,154,155,137,226,247}));
				
	            int eventType = parser.getEventType();
	            // Declared as ComponentInfo2 but also given ComponentInfo and MetaDataInfo objects
	            // below, so it simply tracks the last entry created.
	            ComponentInfo2 componentInfo = null;
	            IntentFilter intentFilter = null;
				while (eventType != XmlPullParser.END_DOCUMENT) {
		            // getName gives null outside tag events, but only START_TAG reaches the
		            // comparisons, so a null tag is never tested.
		            String tag = parser.getName();
		            switch (eventType) {
		            case XmlPullParser.START_TAG:{
		                if(decrypt_string.decrypt(new int[]{49457,80,82,69,88,71,88,69,72}).equals(tag)){
		                	String componentName = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103}));
		                	// An empty or missing name skips the placeholder substitution and is
		                	// passed to ComponentInfo as it is.
		                	if(!TextUtils.isEmpty(componentName))
		                		componentName = componentName.replace(decrypt_string.decrypt(new int[]{24188,60,35,12,23,27,35,60}), context.getPackageName());
		                	ComponentInfo info = new ComponentInfo(componentName);
		                	componentInfo = info;
		                	// The branch runs when stringToBoolean, given true as its fallback,
		                	// returns false; the break then leaves the switch before the theme
		                	// lookup.
		                	if(!Helpers.stringToBoolean(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{9180,181,178,191,176,169,184,185})),true)){
		                		componentList.addAlias(info);
		                		// disabled entries are not given a theme
		                		break;
		                	}else{
		                		componentList.add(info);
		                	}
		                	String theme = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{39640,172,176,189,181,189}));
		                	int themeId = 0;
		                	if(!TextUtils.isEmpty(theme)){
		                		// Keeps the text after the last separator. Without a separator,
		                		// lastIndexOf gives -1, so substring starts at 0 and the whole
		                		// value is kept. A trailing separator leaves an empty string, and
		                		// themeId stays 0.
		                		theme = theme.substring(theme.lastIndexOf(decrypt_string.decrypt(new int[]{25406,17}))+1, theme.length());
		                		if(!TextUtils.isEmpty(theme)){
		                			// getIdentifier returns 0 for an unknown resource, so 0 passed
		                			// to setTheme means no theme was found.
		                			themeId = context.getResources().getIdentifier(theme, decrypt_string.decrypt(new int[]{4990,13,10,7,18,27}),decrypt_string.decrypt(new int[]{31019, 74, 69, 79, 89, 68, 66, 79}));
		                		}
		                	}
		                	info.setTheme(themeId);
		                }
		                else if(decrypt_string.decrypt(new int[]{44552,122,109,107,109,97,126,109,122}).equals(tag)){
		                	String componentName = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103}));
		                	ComponentInfo info = new ComponentInfo(componentName);
		                	componentInfo = info;
		                	if(!Helpers.stringToBoolean(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{9180,181,178,191,176,169,184,185})),true)){
		                		// Here a false flag sends the entry to addOther; otherwise it is
		                		// only made current for nested tags and never stored.
		                		componentList.addOther(info);
		                	}
		                }
		                else if(decrypt_string.decrypt(new int[]{46185,26,12,27,31,0,10,12}).equals(tag)){
		                	String componentName = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103}));
		                	componentInfo = new ComponentInfo2(componentName);
		                	if(!Helpers.stringToBoolean(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{9180,181,178,191,176,169,184,185})),true)){
		                		// Unlike the first tag kind, an entry whose flag is not false is
		                		// not stored at all.
		                		componentList.add(componentInfo);
		                	}
		                }
		                else if(decrypt_string.decrypt(new int[]{19100,245,242,232,249,242,232,177,250,245,240,232,249,238}).equals(tag)){
		                	// The filter joins whichever entry was created last; the cast needs
		                	// that entry to be a ComponentInfo. A null or different entry throws,
		                	// and the catch then ends parsing with the list built so far.
		                	intentFilter = new IntentFilter();
		                	((ComponentInfo) componentInfo).addIntentFilter(intentFilter);
		                }
		                else if(decrypt_string.decrypt(new int[]{50890,171,169,190,163,165,164}).equals(tag)){
		                	String action = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103}));
		                	// Uses the last filter opened; an action or category before any filter
		                	// tag throws and ends parsing the same way.
		                	intentFilter.addAction(action);
		                }
		                else if(decrypt_string.decrypt(new int[]{18610,209,211,198,215,213,221,192,203}).equals(tag)){
		                	String category = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103}));
		                	intentFilter.addCategory(category);
		                }
		                else if(decrypt_string.decrypt(new int[]{31303,35,38,51,38}).equals(tag)){
		                	String scheme = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{46145,50,34,41,36,44,36}));
		                	if(!TextUtils.isEmpty(scheme))
		                		intentFilter.addDataScheme(scheme.replace(decrypt_string.decrypt(new int[]{24188,60,35,12,23,27,35,60}), context.getPackageName()));
		                	String host = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{24320,104,111,115,116}));
		                	if(!TextUtils.isEmpty(host))
		                		intentFilter.addDataAuthority(host, null);
		                	String path = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{15008,208,193,212,200}));
		                	if(!TextUtils.isEmpty(path))
		                		intentFilter.addDataPath(path, PatternMatcher.PATTERN_LITERAL);
		                }else if(decrypt_string.decrypt(new int[]{59236,17,23,1,23,73,20,1,22,9,13,23,23,13,11,10}).equals(tag)){
		                	String componentName = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103}));
		                	componentInfo = new ComponentInfo2(componentName);
		                	// Added to the alias side unconditionally, with no flag check.
		                	componentList.addAlias(componentInfo);
		                }else if(decrypt_string.decrypt(new int[]{15210,7,15,30,11,71,14,11,30,11}).equals(tag)){
		                	String key = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103}));
		                	String value = parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{41629,235,252,241,232,248}));
		                	// For this one key, the value read from the XML is replaced by a fixed
		                	// string.
		                	if(decrypt_string.decrypt(new int[]{59237,19,12,19,10,58,16,11,12,10,11,58,22,1,14}).equals(key))
		                		value = decrypt_string.decrypt(new int[]{17683,39,61,43,61,36,61,35});
		                	MetaDataInfo md = new MetaDataInfo(key,value);
		                	componentList.add(md);
		                	componentInfo = md;
		                }else if(decrypt_string.decrypt(new int[]{38876,184,174,189,171,189,190,176,185}).equals(tag)){
		                	if(!Helpers.stringToBoolean(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{9180,181,178,191,176,169,184,185})),true)){
		                		// This tag and the next two store only the bare name string,
		                		// through String overloads, and only when the flag is false.
		                		componentList.add(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103})));
		                	}
		                }else if(decrypt_string.decrypt(new int[]{24601,117,120,96,118,108,109}).equals(tag)){
		                	if(!Helpers.stringToBoolean(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{9180,181,178,191,176,169,184,185})),true)){
		                		componentList.addAlias(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103})));
		                	}
		                }else if(decrypt_string.decrypt(new int[]{4990,13,10,7,18,27}).equals(tag)){
		                	if(!Helpers.stringToBoolean(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{9180,181,178,191,176,169,184,185})),true)){
		                		componentList.addOther(parser.getAttributeValue(null,decrypt_string.decrypt(new int[]{25346,108,99,111,103})));
		                	}
		                }
		            	break;
		            }
		            }
		            // End tags and text events fall through the switch untouched and are skipped
		            // here.
		            eventType = parser.next();
		        }
			} catch (Exception e) {
				// Any exception, parser or otherwise, is logged and stops the loop; the entries
				// gathered so far are still returned.
				LOG.d(decrypt_string.decrypt(new int[]{36466,42,31,30,34,19,0,1,23,0}), decrypt_string.decrypt(new int[]{15445,1,39,52,54,48,13,56,57,5,52,39,38,48,39,1,52,38,62,117,48,45,54,48,37,33,60,58,59,111}), e);
			}
			return componentList;
		} finally{
			try {
				// Runs after the return value is chosen; a failure to close is ignored.
				xml.close();
			} catch (IOException e) {
			}
		}
	}
	
}
