/*
 * Stand-in for the DIDL-Lite library the code names org.a.a (person with a role, such as an
 * artist): a thin stand-in handing on to jUPnP's org.jupnp.support.model.PersonWithRole.
 */
package org.a.a.b.b;

import org.jupnp.support.model.PersonWithRole;

public class f extends PersonWithRole {

    public f(String name, String role) {
        super(name, role);
    }
}
