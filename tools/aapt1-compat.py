#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ (in place) so that aapt v1 accepts what aapt2 accepts:
  1. <id name="x"/>                    -> <item type="id" name="x"/>
  2. <macro name="m">V</macro>         -> removed; every @macro/m in res/ replaced by V
  3. <aapt:attr name="A"><X/></aapt:attr> (inline resource) -> X moved to its own file
     <type-dir>/<file>__aaptN.xml and A="@<type>/<file>__aaptN" set on the parent
  6. <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>
  5. every @id/x or @+id/x used in res/ also declared in values/aapt1-ids.xml (aapt v1 rejects a
     forward @id/x that aapt2 accepts)
  4. an <attr> listed twice in one <declare-styleable> -> later copies dropped; format="" on an
     android: attr inside a styleable dropped (aapt v1 takes it as a second definition)
  7. res dirs for API 30 and later (values-v31 ...) -> removed: aapt links against Debian's
     framework-res.apk (API 29), which lacks their android: attrs; android:lStar, the one such
     attr in unqualified dirs, dropped from styleables and items (tools/aapt.sh points
     R.styleable.ColorStateListItem_android_lStar at the styleable's app lStar)
Usage: aapt1-compat.py RES_DIR [RES_DIR...]"""
import glob, os, re, sys
import xml.dom.minidom as md

def fix_values(path, macros):
    s = open(path, encoding='utf-8').read()
    o = s
    # aapt2 stores <dimen>30%</dimen> as a fraction; aapt v1 wants it spelt out
    s = re.sub(r'<dimen(\s+name="[^"]+")\s*>\s*(-?[0-9.]+%p?)\s*</dimen>', r'<item\1 type="dimen" format="fraction">\2</item>', s)
    s = re.sub(r'<id(\s+name="[^"]+")\s*/>', r'<item type="id"\1/>', s)
    s = re.sub(r'<id(\s+name="[^"]+")\s*>\s*</id>', r'<item type="id"\1/>', s)
    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', s, re.S):
        macros[m.group(1)] = m.group(2).strip()
    s = re.sub(r'[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*\n?', '', s, flags=re.S)
    def dedup(m):
        seen, out = set(), []
        # a format on an android: attr inside a styleable redefines the framework attr;
        # aapt v1 rejects the second such definition anywhere ("has already been defined")
        m = re.match(r'(?s).*', re.sub(r'(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")', r'\1\2',
                     re.sub(r'(<attr\b[^>]*?\bname="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', m.group(0))))
        for part in re.split(r'(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)', m.group(0), flags=re.S):
            n = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', part)
            if n:
                if n.group(1) in seen:
                    continue
                seen.add(n.group(1))
            out.append(part)
        return ''.join(out)
    s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedup, s, flags=re.S)
    if s != o:
        open(path, 'w', encoding='utf-8').write(s)

def extract_inline(path, res):
    if 'aapt:attr' not in open(path, encoding='utf-8').read():
        return 0
    d = os.path.basename(os.path.dirname(path))
    rtype = d.split('-')[0]
    base = os.path.splitext(os.path.basename(path))[0]
    doc = md.parse(path)
    root = doc.documentElement
    ns = {k: v for k, v in root.attributes.items() if k.startswith("xmlns")}
    n = 0
    while True:
        nodes = doc.getElementsByTagName('aapt:attr')
        if not nodes:
            break
        node = nodes[0]
        child = next(c for c in node.childNodes if c.nodeType == c.ELEMENT_NODE)
        name = f'{base}__aapt{n}'
        n += 1
        sub = md.Document()
        sub.appendChild(sub.importNode(child, True))
        for k, v in ns.items():
            if k != 'xmlns:aapt' and not sub.documentElement.hasAttribute(k):
                sub.documentElement.setAttribute(k, v)
        with open(os.path.join(res, d, name + '.xml'), 'w', encoding='utf-8') as f:
            f.write(sub.toxml())
        node.parentNode.setAttribute(node.getAttribute('name'), f'@{rtype}/{name}')
        node.parentNode.removeChild(node)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(doc.toxml())
    return n

for res in sys.argv[1:]:
    for d in glob.glob(os.path.join(res, '*-v[0-9]*')):
        m = re.search(r'-v(\d+)(?:-|$)', os.path.basename(d))
        if m and int(m.group(1)) > 29:
            import shutil
            shutil.rmtree(d)
    for p in glob.glob(os.path.join(res, '*', '*.xml')):
        t = open(p, encoding='utf-8').read()
        if 'android:lStar' in t:
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
            t = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', t)
            t = re.sub(r'\s*android:lStar="[^"]*"', '', t)
            open(p, 'w', encoding='utf-8').write(t)
    if not os.path.isdir(res):
        continue
    macros = {}
    for p in glob.glob(os.path.join(res, 'values*', '*.xml')):
        fix_values(p, macros)
    inline = 0
    for p in glob.glob(os.path.join(res, '*', '*.xml')):
        if not os.path.basename(os.path.dirname(p)).startswith('values'):
            inline += extract_inline(p, res)
    if macros:
        for _ in range(5):  # macros may name macros
            changed = False
            for k, v in macros.items():
                if '@macro/' in v:
                    macros[k] = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), v)
                    changed = True
            if not changed:
                break
        pat = re.compile(r'@macro/(\w+)')
        for p in glob.glob(os.path.join(res, '*', '*.xml')):
            s = open(p, encoding='utf-8').read()
            if '@macro/' in s:
                open(p, 'w', encoding='utf-8').write(pat.sub(lambda m: macros[m.group(1)], s))
    ids = set()
    for p in glob.glob(os.path.join(res, '*', '*.xml')):
        ids.update(re.findall(r'"@\+?id/([A-Za-z0-9_.]+)"', open(p, encoding='utf-8').read()))
    for p in glob.glob(os.path.join(res, 'values*', '*.xml')):
        if os.path.basename(p) == 'aapt1-ids.xml':
            continue
        t = open(p, encoding='utf-8').read()
        ids.difference_update(re.findall(r'<item\b(?=[^>]*\btype="id")[^>]*\bname="([^"]+)"', t))
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'aapt1-ids.xml'), 'w', encoding='utf-8') as f:
            f.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')
    if macros or inline:
        print(f'aapt1-compat: {res}: {len(macros)} macros inlined, {inline} inline resources extracted')
