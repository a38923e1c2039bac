// Stand-in for the Moloco SDK's Moloco class (the project only names it).
package com.moloco.sdk.publisher;

public class Moloco {
}
