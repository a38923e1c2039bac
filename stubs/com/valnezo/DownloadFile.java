// Stand-in for the mediation SDK's core DownloadFile.
package com.valnezo;

public class DownloadFile {
}
