// Stand-in for the Meta Audience Network SDK's AdSettings class (the project only names it).
package com.facebook.ads;

public class AdSettings {
}
