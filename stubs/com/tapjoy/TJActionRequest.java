// Stand-in for the Tapjoy SDK's TJActionRequest class (the project only names it).
package com.tapjoy;

public class TJActionRequest {
}
