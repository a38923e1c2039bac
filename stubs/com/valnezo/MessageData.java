// Stand-in for the mediation SDK's core MessageData.
package com.valnezo;

public class MessageData {
}
