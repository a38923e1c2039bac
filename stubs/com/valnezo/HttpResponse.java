// Stand-in for the mediation SDK's core HttpResponse: the status and body of one HTTP call.
package com.valnezo;

public class HttpResponse {
    public int statusCode;
    public byte[] body;
}
