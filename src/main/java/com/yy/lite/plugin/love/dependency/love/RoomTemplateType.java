/*
 * Maps room template IDs to known room types. Any ID not listed resolves to Unknown.
 */
package com.yy.lite.plugin.love.dependency.love;

public enum RoomTemplateType {
    YYLoveRoom("268435460"),
    YYH5LoveRoom("33554516"),
    Unknown("0");

    private final String mTemplateId;

    RoomTemplateType(String templateId) {
        mTemplateId = templateId;
    }

    /**
     * A linear scan over the constants; a null or unmatched ID returns Unknown.
     */
    public static RoomTemplateType fromId(String templateId) {
        for (RoomTemplateType roomTemplateType : RoomTemplateType.values()) {
            if (roomTemplateType.getTemplateId().equals(templateId)) {
                return roomTemplateType;
            }
        }

        return Unknown;
    }

    /**
     * Only the YYLoveRoom ID counts, so the YYH5LoveRoom ID gives false.
     */
    public static boolean isSupportTemplate(String templateId) {
        return YYLoveRoom.getTemplateId().equals(templateId);
    }

    public String getTemplateId() {
        return mTemplateId;
    }
}
