package app.list;

/**
 * Default resolver: every item gets the same view type, 0.
 */
class SingleTypeResolver implements ItemTypeResolver {

  @Override
  public int getItemType(Object item) {
    return 0;
  }
}
