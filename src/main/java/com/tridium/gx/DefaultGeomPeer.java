package com.tridium.gx;

import javax.baja.gx.IGeom;
import javax.baja.gx.IRectGeom;
import javax.baja.gx.RectGeom;

/**
 * DefaultGeomPeer is the base of the environments' geom peers.
 */
public abstract class DefaultGeomPeer
  implements GeomPeer
{
  /**
   * A rect geom is returned as it is; any other geom as the
   * rect of its bounds, from the current environment's peer.
   */
  protected static IRectGeom toRect(IGeom geom)
  {
    if (geom instanceof IRectGeom) return (IRectGeom)geom;
    GeomPeer peer = GxEnv.get().makeGeomPeer(geom);
    return new RectGeom(peer.x(), peer.y(), peer.width(), peer.height());
  }
}
