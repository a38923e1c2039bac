// Stand-in for the myTarget SDK's VideoData class (the project only names it).
package com.my.target.common.models;

public class VideoData {
}
