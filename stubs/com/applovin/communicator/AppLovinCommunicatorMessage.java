// Stand-in for the AppLovin SDK's communicator message (the project only names it).
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
