// Stand-in for the Ogury (Presage) SDK's Presage class (the project only names it).
package io.presage;

public class Presage {
}
