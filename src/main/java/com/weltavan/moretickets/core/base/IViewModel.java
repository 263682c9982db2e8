package com.weltavan.moretickets.core.base;

/** What every screen's view model is to its Core*Activity or Core*Fragment. */
public interface IViewModel {
}
